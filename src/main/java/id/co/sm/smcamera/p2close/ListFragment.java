/*
 * Fragment that shows the P2 close list. onCreateView builds the DaggerListComponent, which
 * injects the presenter and adapter before the RecyclerView uses them. Each onStart asks the
 * presenter to load, and the presenter calls back into showProgress, hideProgress, showList or
 * showError. onStop detaches the presenter. The search box in the options menu feeds each text
 * change to the adapter's filter.
 */
package id.co.sm.smcamera.p2close;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import java.util.ArrayList;
import java.util.List;

public class ListFragment extends Fragment implements ListContract.ListView{

    /**
     * Static, so every instance shares it; showList sets it to the list size and showError sets it
     * to 0.
     */
    private static int itemCount;

    ListPresenter presenter;

    ListAdapter adapter;

    private View rootView;
    private List<P2Model> items;
    private ProgressDialog progressDialog;
    private TextView warningLabel;
    private RecyclerView recyclerView;

    public static ListFragment newInstance() {
        ListFragment f = new ListFragment();

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list_p2_close, container ,false);

        // This empty list goes to ListModule, which makes it the adapter's first items, so the
        // adapter has a list before any load.
        items = new ArrayList<>();

        // Must run before setAdapter below, because injection is what assigns the adapter and
        // presenter fields.
        DaggerListComponent.builder()
                .appComponent(((App) getActivity().getApplicationContext()).getAppComponent())
                .listModule(new ListModule(this, items))
                .build()
                .inject(this);

        warningLabel = (TextView) rootView.findViewById(R.id.warning_label);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Without this, onCreateOptionsMenu is not called and the search box never appears.
        setHasOptionsMenu(true);

        progressDialog = new ProgressDialog(getContext());

        return rootView;
    }

    public static int getItemCount(){
        return itemCount;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads again on every start, so the list is read again each time the fragment comes back
        // into view.
        presenter.load();
    }

    @Override
    public void onStop() {
        // Clears the presenter's view before the fragment stops, so any later callbacks skip it.
        presenter.detach();
        super.onStop();
    }

    @Override
    public void showProgress() {
        progressDialog.setTitle(getResources().getString(R.string.in_progress));
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showList(List<P2Model> list) {
        items = list;
        itemCount = list.size();

        // setItems does not notify and clears the adapter's saved full list, so the next search
        // filters the new data; the notify on the next line redraws.
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
        warningLabel.setVisibility(View.GONE);
    }

    @Override
    public void showError(String string) {
        itemCount = 0;
        warningLabel.setText(string);
        warningLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search_store));
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The filter runs off the UI thread, and the adapter updates itself in
                // publishResults.
                adapter.getFilter().filter(newText);
                // Returning false leaves SearchView's own handling of the event in place.
                return false;
            }
        });
    }
}
