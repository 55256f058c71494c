/*
 * Binds P2Model rows to a RecyclerView and filters them by search text. filteredItems is the list
 * on screen. allItems holds the unfiltered list once a search starts, and setItems clears it so
 * the next search starts over from the new list. Row clicks go to one listener shared by all rows,
 * which receives the clicked view and works out the position itself. Filtering matches a query
 * against number, program and brand, and publishResults replaces filteredItems and refreshes the
 * list.
 */
package id.co.sm.smcamera.openlist;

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

public class P2ListAdapter extends RecyclerView.Adapter implements View.OnClickListener, Filterable {

    private OnItemClickListener listener;
    /**
     * Null until the first filter run, and null again after each setItems.
     */
    List<P2Model> allItems;
    List<P2Model> filteredItems;

    public interface OnItemClickListener {
        void onItemClick(View v);
    }

    public P2ListAdapter(OnItemClickListener listener, List<P2Model> items) {
        this.listener = listener;
        // allItems is left null here, and the given list is shown as it is.
        this.filteredItems = items;
    }

    /**
     * Only swaps the bound list and does not refresh by itself; showItems calls notifyDataSetChanged() afterwards.
     * The next search starts from the new list.
     */
    public void setItems(List<P2Model> items) {
        this.filteredItems = items;
        this.allItems = null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this class's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onClick(View v) {
        // The adapter is the click listener on every row view, so each click passes on the row
        // view and not a position.
        listener.onItemClick(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView programView;
        private TextView progressView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.no_p2);
            programView = (TextView) itemView.findViewById(R.id.program_p2);
            progressView = (TextView) itemView.findViewById(R.id.progress);
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_list_p2_open, parent, false);
        // One listener instance serves all rows, which is why onClick passes on the view to
        // identify the row.
        itemLayoutView.setOnClickListener(this);
        return new ViewHolder(itemLayoutView);
    }

    public void bindViewHolder(ViewHolder holder, int position) {

        // Example: number "A1", program "X", brand "Y", achievement 3 and target 10 show as "A1",
        // "X - Y" and "3/10".
        holder.nameView.setText(filteredItems.get(position).getNumber());
        holder.programView.setText(filteredItems.get(position).getProgram() + " - " + filteredItems.get(position).getBrand());
        holder.progressView.setText(filteredItems.get(position).getAchievement() + "/" + filteredItems.get(position).getTarget());
    }


    @Override
    public int getItemCount() {
        // Counts the list on screen, so a filtered list reports fewer rows.
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter, but the state it changes lives in this adapter's two
        // lists.
        return new Filter() {
            @SuppressWarnings("WrongThread")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                // A new list on each run, so results never alias allItems.
                final List<P2Model> tempList = new ArrayList();

                // The first filter run keeps the list bound at that moment as the list all later
                // searches use, until setItems binds a new one.
                if (allItems == null) {
                    allItems = filteredItems;
                }

                if (constraint != null) {
                    assert allItems != null;
                    // Compare case-insensitively against the lowercased item fields
                    String query = constraint.toString().toLowerCase(new Locale("in", "ID"));
                    // An empty source list leaves tempList empty, which gives zero rows.
                    if (allItems.size() > 0) {

                        for (P2Model item : allItems) {
                            // A row matches if the query is a substring of any of the three
                            // fields, so an empty query matches every row.
                            if (item.getNumber().toLowerCase(new Locale("in", "ID")).contains(query)
                                    || item.getProgram().toLowerCase(new Locale("in", "ID")).contains(query)
                                    || item.getBrand().toLowerCase(new Locale("in", "ID")).contains(query)) {

                                tempList.add(item);
                            }
                        }
                    }

                    results.values = tempList;

                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Runs on the main thread after performFiltering finishes; the cast matches the
                // ArrayList built there.
                filteredItems = (ArrayList<P2Model>) results.values;
                notifyDataSetChanged();
            }

        };
    }
}
