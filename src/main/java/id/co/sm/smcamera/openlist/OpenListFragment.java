/*
 * Shows the open P2Model list in a RecyclerView and serves as both the presenter's view and the
 * adapter's click listener. onCreateView injects the presenter and adapter, passing itself and an
 * empty items list to the module, then wires the RecyclerView, the add button and a progress
 * dialog. onStart asks the presenter to load and onStop detaches it. Results arrive through
 * showItems or showWarning, which also update a static count that the dashboard's tab badge reads.
 * Search text goes to the adapter's filter, and clicks open P2CRUDActivity either to create or to
 * edit an item.
 */
package id.co.sm.smcamera.openlist;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import id.co.sm.smcamera.navP2CRUD.P2CRUDActivity;

import java.util.ArrayList;
import java.util.List;

public class OpenListFragment extends Fragment implements View.OnClickListener, P2ListAdapter.OnItemClickListener, OpenListContract.OpenListView {

    private RecyclerView recyclerView;
    P2ListAdapter adapter;
    OpenListPresenter presenter;

    private TextView warningLabel;
    private FloatingActionButton fab;
    private View rootView;

    private ProgressDialog progressDialog;
    private List<P2Model> items;

    /**
     * Static so TabPagerAdapter can read it without an instance; it holds the size of the last
     * list shown, or 0 after a warning, and all instances share it.
     */
    private static int itemCount = 0;

    public static OpenListFragment newInstance() {
        return new OpenListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_list_p2_open, container, false);
        // This list object is handed to the module, so the injected adapter starts bound to it and
        // shows nothing until showItems replaces it.
        items = new ArrayList<>();

        // Must run before setAdapter below, because adapter and presenter stay null until inject
        // sets them.
        OpenListComponentImpl.builder().appComponent(
                ((App) getActivity().getApplicationContext()).getAppComponent()
        ).module(new OpenListModule(this, this, items)).build().inject(this);

        warningLabel = (TextView) rootView.findViewById(R.id.warning_label);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        fab.setOnClickListener(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Needed for onCreateOptionsMenu to be called, which adds the search item.
        setHasOptionsMenu(true);
        // Created once per view and reused by showProgress and hideProgress.
        progressDialog = new ProgressDialog(getContext());

        return rootView;
    }

    public static int getItemCount() {
        return itemCount;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads on every start; the presenter reports back through showProgress, hideProgress,
        // showItems or showWarning.
        presenter.start();
    }

    @Override
    public void onStop() {
        // The presenter clears its view reference here, so callbacks that arrive after stopping
        // skip the UI updates.
        presenter.stop();
        super.onStop();
    }

    @Override
    public void showProgress() {
        progressDialog.setTitle(getResources().getString(R.string.in_progress));
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the dialog stays up until hideProgress dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showItems(List<P2Model> items) {
        // Example: a list of 4 items sets itemCount to 4, rebinds the adapter to that list and
        // hides any earlier warning.
        this.items = items;
        itemCount = items.size();
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        warningLabel.setVisibility(View.GONE);
    }

    @Override
    public void showWarning(String errorMessage) {
        // Resets the badge count to zero, while the adapter's current list is left as it is.
        itemCount = 0;
        warningLabel.setText(errorMessage);
        warningLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {

        // Only the add button is handled; other ids do nothing.
        switch (v.getId()) {

            case R.id.fab:

                Intent intent = new Intent(getContext(), P2CRUDActivity.class);
                // isUpdate false opens the editor for a new item.
                intent.putExtra("isUpdate", false);
                ContextCompat.startActivity(getContext(), intent, null);
                getActivity().overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        // This is the position within the adapter, which indexes the adapter's filteredItems.
        int itemPosition = recyclerView.getChildAdapterPosition(v);
        Intent i = new Intent(getContext(), P2CRUDActivity.class);
        i.putExtra("isUpdate", true);
        // The adapter may show a filtered list, so take the clicked item from it
        i.putExtra("P2Parcelable", adapter.filteredItems.get(itemPosition));
        ContextCompat.startActivity(getContext(), i, null);
        getActivity().overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);

        // Links the SearchView to the hosting activity's searchable configuration.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search_store));

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behavior.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Filters on every text change; the adapter's Filter runs matching off the main
                // thread and publishes the result on it.
                adapter.getFilter().filter(query);
                return false;
            }
        });
    }
}
