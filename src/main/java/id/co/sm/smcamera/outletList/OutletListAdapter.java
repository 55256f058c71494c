/*
 * Adapts a list of outlets to RecyclerView rows and filters them by a search query on name or
 * address. Two lists are kept: filteredOutlets is what rows, item count and click positions use,
 * while outlets is the base the filter searches. outlets is filled lazily from filteredOutlets on
 * the first search and cleared by setOutlets. Row taps and button presses are forwarded to the
 * ItemListener.
 */
package id.co.sm.smcamera.outletList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.core.model.Outlet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OutletListAdapter extends RecyclerView.Adapter implements Filterable {

    OutletListContract.ItemListener listener;
    List<Outlet> filteredOutlets;
    List<Outlet> outlets;
    Context context;

    public OutletListAdapter(OutletListContract.ItemListener listener,
                             List<Outlet> outlets, Context context) {
        this.listener = listener;
        // The constructor shows the given list as-is and leaves outlets null; only the reference
        // is stored, so changes made through the caller's list show up here.
        this.filteredOutlets = outlets;
        this.context = context;
    }

    public void setOutlets(List<Outlet> outlets) {
        // Replaces the displayed list; the next search starts from it.
        this.filteredOutlets = outlets;
        this.outlets = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    public OutletViewHolder inflateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_list_outlet, parent, false);
        // The listener receives the row view itself, not a position; the receiver resolves the
        // position from it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v);
            }
        });
        return new OutletViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        bindOutlet((OutletViewHolder) viewHolder, position);
    }

    public void bindOutlet(final OutletViewHolder holder, final int position) {
        // Name and address are upper-cased with the Indonesian locale ("in", "ID"), the same
        // locale the filter uses for lower-casing.
        holder.nameText.setText(filteredOutlets.get(position).getName()
                .toUpperCase(new Locale("in","ID")));
        holder.addressText.setText(filteredOutlets.get(position).getAddress()
                .toUpperCase(new Locale("in","ID")));

        // Holders are recycled, so both branches set the visibility of both buttons and reassign
        // the click listeners; skipping either would leave a previous row's state on screen.
        if (filteredOutlets.get(position).isEditable()) {
            holder.editButton.setVisibility(View.VISIBLE);
            holder.folderMoveButton.setVisibility(View.GONE);
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // holder.getAdapterPosition() is read at click time rather than using the
                    // bound position, so the click still maps to the right item after rows shift.
                    listener.onEditOutlet(filteredOutlets.get(holder.getAdapterPosition()));
                }
            });
            holder.outerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEditOutlet(filteredOutlets.get(holder.getAdapterPosition()));
                }
            });
        } else {
            holder.editButton.setVisibility(View.GONE);
            holder.folderMoveButton.setVisibility(View.VISIBLE);
            holder.folderMoveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Non-editable rows do not open the editor: the edit button is hidden, and
                    // both the move button and the whole row only report a fixed message.
                    listener.onFolderMoved(context.getResources()
                            .getString(R.string.folder_have_been_move));
                }
            });
            holder.outerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFolderMoved(context.getResources()
                            .getString(R.string.folder_have_been_move));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so after a search only matching rows are laid out.
        return filteredOutlets.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on each call. performFiltering runs off the main thread and
        // publishResults on it, and both read and write the adapter's fields.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence filterString) {
                final FilterResults results = new FilterResults();
                final List<Outlet> filtered = new ArrayList<>();
                // The first filter run fixes the search base to whatever list is shown at that
                // moment, and later runs keep using it until setOutlets shows a new list.
                if (outlets == null) {
                    outlets = filteredOutlets;
                }
                if (filterString != null) {
                    assert outlets != null;
                    // An empty base skips the loop but still publishes an empty result list.
                    if (outlets.size() > 0) {
                        // items are compared in lower case, so the query is too
                        String query = filterString.toString().toLowerCase(new Locale("in","ID"));
                        // Example: with base items named "Toko A" at "Jalan B" and "Kios C" at
                        // "Jalan D", the query "JALAN b" becomes "jalan b" and keeps only the
                        // first item; an empty query keeps both.
                        for (Outlet item : outlets) {

                            if (item.getName().toLowerCase(new Locale("in","ID"))
                                    .contains(query) ||
                                    item.getAddress().toLowerCase(new Locale("in","ID"))
                                            .contains(query)) {
                                filtered.add(item);
                            }
                        }
                    }
                    results.values = filtered;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replacing filteredOutlets changes what positions mean for clicks and edits;
                // outlets is left untouched, so the next query searches the same base again.
                filteredOutlets = (ArrayList<Outlet>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    public static class OutletViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText, addressText;
        private ImageButton editButton, folderMoveButton;
        private RelativeLayout outerButton;

        public OutletViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.name);
            addressText = (TextView) itemView.findViewById(R.id.address);
            editButton = (ImageButton) itemView.findViewById(R.id.edit_button);
            folderMoveButton = (ImageButton) itemView.findViewById(R.id.folder_move_button);
            outerButton = (RelativeLayout) itemView.findViewById(R.id.outter_button);
        }
    }
}
