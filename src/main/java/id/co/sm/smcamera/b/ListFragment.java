/*
 * Shows the user's P2 programs in a searchable RecyclerView and acts both as the presenter's view
 * and as the adapter's click listener. Injection happens in onCreateView, which the fragment
 * lifecycle runs before onStart, where the presenter loads programs; onStop clears the presenter's
 * view. Row taps open OutletListActivity with the tapped program, while camera taps go through the
 * presenter and, when allowed, open OutletCRUDActivity. The search box passes each query change to
 * the adapter's filter.
 */
package id.co.sm.smcamera.b;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.co.sm.smcamera.App;
import id.co.sm.smcamera.R;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.outletCRUD.OutletCRUDActivity;
import id.co.sm.smcamera.outletList.OutletListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Fragment class for P2 list
 *
 */
public class ListFragment extends Fragment
                                    implements Contracts.ItemListener,Contracts.ListView
{
    /**
     * Set by ListFragmentMembersInjector during onCreateView; null before that.
     */
    AppPreferences repository;
    OutletPresenter presenter;
    OutletAdapter adapter;

    private ProgressDialog progressDialog;
    /**
     * Static, so it is shared by all instances and readable through getProgramCount without a
     * fragment. showWarning resets it to 0.
     */
    private static int programCount;
    private View rootView;
    private TextView warningLabel;
    private RecyclerView recyclerView;
    private List<P2Model> programs;

    public static ListFragment newInstance ()
    {
        return new ListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_list_p2, container, false);
        // A new empty list each time the view is created; ListModule passes this same list to the
        // adapter, which draws it until showPrograms supplies the loaded list.
        programs = new ArrayList<>();

        // Each onCreateView builds a new component, so a recreated view gets a new presenter and
        // adapter; the adapter field must be set before setAdapter below.
        ListComponent.builder()
            .appComponent (((App) getActivity().getApplicationContext()).getAppComponent())
            .module (new ListModule(this, this, programs))
            .build()
            .injectFragment(this);

        warningLabel = rootView.findViewById(R.id.warning_label);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        // Created once per view and reused by showLoading and hideLoading.
        progressDialog = new ProgressDialog (getContext());
        // Without this, onCreateOptionsMenu is not called and the search box never appears.
        setHasOptionsMenu (true);

        return rootView;
    }

    /**
     * Returns the count from the last showPrograms or showWarning of any instance, or 0 if neither
     * has run.
     */
    public static int getProgramCount()
    {
        return programCount;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        presenter.loadPrograms();
    }

    @Override
    public void onStop()
    {
        // Once the presenter's view is cleared, load and save results no longer reach this
        // fragment's views or dialog.
        presenter.detachView();

        super.onStop();
    }

    @Override
    public void showLoading()
    {
        progressDialog.setTitle (getResources().getString (R.string.in_progress));
        progressDialog.setMessage (getResources().getString (R.string.loading));
        progressDialog.setProgressStyle (ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the spinner stays until hideLoading dismisses it when the presenter
        // gets a result.
        progressDialog.setCancelable (false);
        progressDialog.show();
    }

    @Override
    public void hideLoading()
    {
        progressDialog.dismiss();
    }

    @Override
    public void showPrograms (List<P2Model> p2Models)
    {
        programCount = p2Models.size ();
        // Replacing the adapter's list also clears its search base, so the next query filters
        // these programs.
        adapter.setPrograms (p2Models);
        adapter.notifyDataSetChanged ();
        warningLabel.setVisibility (View.GONE);
    }

    @Override
    public void showWarning (String message)
    {
        // No programs were found, so the shared count drops to 0.
        programCount = 0;
        warningLabel.setText (message);
        warningLabel.setVisibility (View.VISIBLE);
    }

    @Override
    public void openOutletCrud (P2Model prog)
    {
        Intent intent = new Intent (getContext(), OutletCRUDActivity.class);
        intent.putExtra ("isUpdate", false);
        intent.putExtra ("P2Parcelable", prog);
        ContextCompat.startActivity (getContext(),intent,null);
        getActivity().overridePendingTransition (R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void showMessage (String message)
    {
        Snackbar.make (
            getActivity().findViewById (android.R.id.content),
            message,
            Snackbar.LENGTH_LONG
        ).show();
    }

    @Override
    public void onItemClick(View view)
    {
        // The position of the clicked row view, used as the index into the adapter's (filtered) list.
        int position = recyclerView.getChildAdapterPosition (view);
        Intent intent = new Intent (getContext(), OutletListActivity.class);
        intent.putExtra ("P2Parcelable", adapter.programs.get (position));
        ContextCompat.startActivity (getContext(),intent,null);
        getActivity().overridePendingTransition (R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void onOutletClick (P2Model prog)
    {
        // The presenter asks the interactor whether the program has a pending target, then opens
        // the CRUD screen or shows a message.
        presenter.saveOutlet (prog);
    }

    @Override
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_search, menu);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView (menu.findItem(R.id.search_store));
        // Binds the search widget to this activity's searchable configuration taken from the
        // SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit (String query)
            {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange (String query)
            {
                // The filter runs off the main thread and its publishResults swaps the adapter's
                // drawn list, so the rows update after each keystroke.
                adapter.getFilter ().filter (query);
                return false;
            }
        });
    }
}
