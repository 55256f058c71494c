/*
 * Holds the full outlet list and a separate suggestions list that the dropdown shows. The Filter
 * builds matches from the full list off the UI thread and then swaps them in with
 * notifyDataSetChanged. Until the first filtering the dropdown is empty.
 */
package id.co.sm.smcamera.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import id.co.sm.smcamera.core.model.Outlet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggests stored outlets whose name or address contains what has been typed; an item is an
 * {@link Outlet}, and choosing one puts its name in the field.
 */
public class OutletAutoCompleteAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private List<Outlet> outlets;
    /**
     * The only list that getCount, getItem and getView read, replaced whole on each publish.
     */
    private List<Outlet> suggestions = new ArrayList<>();

    public OutletAutoCompleteAdapter(Context context, List<Outlet> outlets) {
        this.context = context;
        this.outlets = outlets;
    }

    /**
     * The new list is searched from the next filtering on, and suggestions already on screen stay
     * until then.
     */
    public void setOutlets(List<Outlet> outlets) {
        this.outlets = outlets;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Outlet getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list offers one. Each row reads "name - address".
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_dropdown_item_1line, parent, false));
        Outlet outlet = getItem(position);
        view.setText(outlet.getName() + " - " + outlet.getAddress());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Outlet> matches = new ArrayList<>();
                // A null query, or no list yet, gives an empty result, so the dropdown closes
                // rather than showing every outlet.
                if (constraint != null && outlets != null) {
                    // Both sides are upper-cased with Locale.US, so "jl. mawar" finds "JL. MAWAR"
                    // on any device language.
                    String query = constraint.toString().toUpperCase(Locale.US);
                    for (Outlet outlet : outlets) {
                        if (outlet.getName().toUpperCase(Locale.US).contains(query)
                                || outlet.getAddress().toUpperCase(Locale.US).contains(query)) {
                            matches.add(outlet);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after performFiltering and replaces the list in one step
                // before refreshing the view.
                suggestions = (List<Outlet>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Only the name, not the "name - address" row text, is written into the field when
                // an item is picked.
                return ((Outlet) resultValue).getName();
            }
        };
    }
}
