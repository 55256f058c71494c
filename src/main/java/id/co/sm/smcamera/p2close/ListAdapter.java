/*
 * Shows P2Model rows in a RecyclerView and narrows them by a search text. items is the list being
 * shown, and originalItems is the full list saved at the first filter run. The filter always
 * searches originalItems, so making a query shorter brings rows back. setItems replaces the shown
 * list and clears the saved one, so the next search starts over from the new data.
 */
package id.co.sm.smcamera.p2close;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.core.model.P2Model;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for the search result list. This class also manages all the filtering tasks in his
 * {@link #getFilter()}
 */

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ListViewHolder>
        implements Filterable {

    /**
     * The list that getItemCount and onBindViewHolder read; publishResults swaps it for the
     * filtered list.
     */
    List<P2Model> items;
    /**
     * Null until the first filter run, and set back to null by setItems.
     */
    List<P2Model> originalItems;

    public ListAdapter(List<P2Model> items) {
        this.items = items;
    }

    /**
     * Does not notify; the caller must call notifyDataSetChanged afterwards. The next search starts
     * from the new list.
     */
    public void setItems(List<P2Model> items) {
        this.items = items;
        this.originalItems = null;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View itemView = inflater.inflate(R.layout.adapter_list_p2_open, parent, false);
        return new ListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        holder.numberView.setText(items.get(position).getNumber());
        // Shows program and brand joined as "program - brand", for example "Promo - Xyz".
        holder.programView.setText(items.get(position).getProgram() + " - " + items.get(position).getBrand());
        // Shows progress as "achievement/target", for example 3 and 10 give "3/10".
        holder.progressView.setText(items.get(position).getAchievement() + "/" + items.get(position).getTarget());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {

        private TextView numberView;
        private TextView programView;
        private TextView progressView;

        public ListViewHolder(View itemView) {
            super(itemView);
            numberView = (TextView) itemView.findViewById(R.id.no_p2);
            programView = (TextView) itemView.findViewById(R.id.program_p2);
            progressView = (TextView) itemView.findViewById(R.id.progress);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Android Filter calls this on the UI thread after performFiltering, so the swap
                // and the notify happen there.
                items = (ArrayList<P2Model>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<P2Model> filterItems = new ArrayList<>();
                // Saves the unfiltered list once. Later runs search this copy instead of the
                // narrowed items; otherwise "ab" followed by "a" could never widen the results
                // again.
                if (originalItems == null) {
                    originalItems = items;
                }

                if (constraint != null) {
                    assert originalItems != null;
                    if (originalItems.size() > 0) {
                        for (final P2Model item : originalItems) {
                            // Case-insensitive substring match on number, program or brand using
                            // the Indonesian locale. An empty constraint is contained in every
                            // string, so "" returns all rows.
                            String name = item.getNumber().toLowerCase(new Locale("in", "ID"));
                            if (name.contains(constraint.toString().toLowerCase(new Locale("in", "ID")))
                                    || item.getProgram().toLowerCase(new Locale("in", "ID"))
                                    .contains(constraint.toString().toLowerCase(new Locale("in", "ID")))
                                    || item.getBrand().toLowerCase(new Locale("in", "ID")).
                                    contains(constraint.toString().toLowerCase(new Locale("in", "ID")))) {
                                // An item is added once, even when more than one field matches.
                                filterItems.add(item);
                            }
                        }
                    }
                    // When the constraint is null, results.values is never set.
                    results.values = filterItems;
                }

                return results;
            }
        };
    }
}
