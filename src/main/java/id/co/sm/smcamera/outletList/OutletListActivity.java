/*
 * Shows the outlets of one program folder in a searchable list and routes row, edit and button
 * actions to other screens. onCreate reads the folder from the intent and builds the Dagger
 * component so the adapter and presenter fields are filled, then sets up the toolbar, list and
 * button. Results come back through the OutletListView methods, chiefly showOutlets, which swaps
 * the adapter's data; every onResume reloads the list for the same folder. Row clicks and search
 * queries go through the adapter, and positions refer to its filtered list.
 */
package id.co.sm.smcamera.outletList;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import id.co.sm.smcamera.App;
import id.co.sm.smcamera.R;
import id.co.sm.smcamera.applock.BaseActivity;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.dashboard.DashboardActivity;
import id.co.sm.smcamera.galeryoutlet.GaleryOutletActivity;
import id.co.sm.smcamera.outletCRUD.OutletCRUDActivity;
import id.co.sm.smcamera.util.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

public class OutletListActivity extends BaseActivity implements
        View.OnClickListener, OutletListContract.ItemListener, OutletListContract.OutletListView {

    OutletListAdapter adapter;
    OutletListPresenter presenter;
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private Toolbar toolbar;
    private TextView warningLabel;
    List<Outlet> outlets;
    P2Model folder;
    private CoordinatorLayout contentLayout;
    FloatingActionButton addButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_list);

        folder = new P2Model();
        outlets = new ArrayList<>();
        // The folder arrives as the P2Parcelable extra, and the intents this screen starts use the
        // same key to pass a folder on.
        folder = getIntent().getParcelableExtra("P2Parcelable");
        // The module receives this activity twice and the still-empty outlets list. inject must
        // finish before the adapter is read below, otherwise setAdapter would receive null.
        OutletListComponent component = DaggerOutletListComponent.builder()
                .appModule(((App) getApplicationContext()).getAppComponent())
                .listModule(new OutletListModule(this, this, outlets))
                .build();
        component.inject(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_outlet));

        warningLabel = (TextView) findViewById(R.id.warning_label);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        contentLayout = (CoordinatorLayout) findViewById(R.id.main_content);

        // setHasFixedSize tells RecyclerView that item changes do not alter its own size, so it
        // can skip a layout pass.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        addButton = (FloatingActionButton) findViewById(R.id.fab);
        addButton.setOnClickListener(this);

        // Created once and reused: showProgress reconfigures and shows it, and hideProgress
        // dismisses it.
        progressDialog = new ProgressDialog(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including after the create, edit or gallery
        // screens started from here, so the list is reloaded each time.
        presenter.loadOutlets(folder);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        progressDialog.setTitle(getResources().getString(R.string.in_progress));
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so only hideProgress can close the dialog.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showOutlets(List<Outlet> outlets) {
        // The new list becomes both this field and the adapter's data. setOutlets also resets the
        // search base, so a query typed earlier is not re-applied until the search text changes
        // again.
        this.outlets = outlets;
        adapter.setOutlets(outlets);
        adapter.notifyDataSetChanged();
        warningLabel.setVisibility(View.GONE);
    }

    @Override
    public void showWarning(String message) {
        warningLabel.setText(message);
        warningLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void openFolder(P2Model folder) {
        Intent intent = new Intent(this, OutletCRUDActivity.class);
        // isUpdate false opens OutletCRUDActivity for adding; onEditOutlet sends true together
        // with the outlet.
        intent.putExtra("isUpdate", false);
        intent.putExtra("P2Parcelable", folder);
        ContextCompat.startActivity(OutletListActivity.this, intent, null);
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void showError(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onItemClick(View view) {
        // The row view comes from the adapter's click listener, so its adapter position is looked
        // up from the RecyclerView.
        int itemPosition = recyclerView.getChildAdapterPosition(view);
        Intent intent = new Intent(this, GaleryOutletActivity.class);
        // the position refers to the adapter's (possibly filtered) list
        intent.putExtra("outletModel", adapter.filteredOutlets.get(itemPosition));
        intent.putExtra("P2Parcelable", folder);
        ContextCompat.startActivity(OutletListActivity.this, intent, null);
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void onEditOutlet(Outlet outlet) {
        Intent intent = new Intent(this, OutletCRUDActivity.class);
        intent.putExtra("isUpdate", true);
        intent.putExtra("outletModel", outlet);
        intent.putExtra("P2Parcelable", folder);
        ContextCompat.startActivity(OutletListActivity.this, intent, null);
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void onFolderMoved(String message) {
        // This Snackbar is anchored on the CoordinatorLayout, while showError uses the window's
        // content view.
        Snackbar.make(contentLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        // The floating button does not open the create screen here; it asks the presenter to
        // refresh for the current folder.
        presenter.refreshOutlets(folder);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search_store));
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // Returning false from both methods leaves SearchView's default handling in place. Each
        // keystroke re-runs the adapter's filter with the full query text, so an empty query
        // matches every item.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                adapter.getFilter().filter(s);
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow behaves like Back, which here starts DashboardActivity instead of
                // finishing this one.
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        System.gc();
        // super.onBackPressed is not called, so this activity is not finished here; leaving the
        // screen happens by starting DashboardActivity with the navigation extra.
        Intent my_intent = new Intent(this, DashboardActivity.class);
        my_intent.putExtra("navigation", 1);
        ContextCompat.startActivity(OutletListActivity.this, my_intent, null);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced before onCreate, so every resource lookup of this activity
        // goes through the context returned by LocaleHelper.applySavedLanguage.
        super.attachBaseContext(LocaleHelper.applySavedLanguage(newBase));
    }
}
