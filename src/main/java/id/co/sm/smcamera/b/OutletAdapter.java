/*
 * Draws each P2 program as a row showing its number, its program and brand, and achievement over
 * target, and filters the rows by a search query. Row taps reach the listener's onItemClick with
 * the row view, and both camera controls call onOutletClick with the program at the holder's
 * current position. The fragment replaces the drawn list through setPrograms after a load, and the
 * filter replaces it while searching; both change what getItemCount and onBindViewHolder read, so
 * notifyDataSetChanged must follow.
 */
package id.co.sm.smcamera.b;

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
import id.co.sm.smcamera.core.model.P2Model;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for the P2 rows. programs is the list drawn. filteredPrograms holds the list the first
 * filter run started from, and later runs search it rather than the last result.
 */
public class OutletAdapter extends RecyclerView.Adapter<OutletAdapter.OutletViewHolder> implements Filterable
{
    private Contracts.ItemListener listener;
    /**
     * The list currently drawn; the fragment reads it directly to find the tapped row's program.
     */
    List<P2Model> programs;
    List<P2Model> filteredPrograms;

    public OutletAdapter (Contracts.ItemListener listener, List<P2Model> programs)
    {
        this.listener = listener;
        this.programs = programs;
    }

    public void setPrograms (List<P2Model> programs)
    {
        this.programs = programs;
        // The next search starts from the new list.
        this.filteredPrograms = null;
    }

    @Override
    public OutletViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_list_p2, parent, false);

        // One click listener per created view; it passes the view so the fragment can look up its
        // position.
        v.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.onItemClick(view);
            }
        });

        return new OutletViewHolder (v);
    }

    @Override
    public void onBindViewHolder(final OutletViewHolder holder, int position)
    {
        holder.nameText.setText (programs.get(position).getNumber());
        holder.programText.setText (programs.get(position).getProgram() + " - " + programs.get(position).getBrand());
        // The leading empty string makes the whole expression string concatenation, so achievement
        // 3 and target 10 show as "3/10".
        holder.progressText.setText(
            "" + programs.get(position).getAchievement() + "/" +
            programs.get(position).getTarget()
        );

        // Listeners are set again on every bind and look up the program by the holder's adapter
        // position at click time, not the bind position, so a tap reads the row where it currently
        // sits.
        holder.cameraButton.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.onOutletClick (programs.get(holder.getAdapterPosition())
                );
            }
        });
        // The outer layout around the camera button gives the same result as the button itself.
        holder.cameraButtonOutter.setOnClickListener (new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.onOutletClick (programs.get(holder.getAdapterPosition())
                );
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Follows the last list set or published, so a search that matches nothing shows 0 rows.
        return this.programs.size();
    }

    @Override
    public Filter getFilter()
    {
        // A new Filter per call; the search base lives in the adapter's filteredPrograms, so it
        // carries over between filters.
        return new Filter()
        {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence)
            {
                FilterResults resultsSet = new FilterResults();
                List<P2Model> resultSub = new ArrayList<>();
                // The first run keeps the current programs as its base, until setPrograms gives a
                // new list. Clearing the query later brings back that list as it was then.
                if (filteredPrograms == null)
                {
                    filteredPrograms = programs;
                }

                // An empty query keeps every program of the base list, since any string contains
                // the empty string.
                if (charSequence != null)
                {
                    assert filteredPrograms != null;
                    if (filteredPrograms.size() > 0)
                    {
                        for (P2Model model : filteredPrograms)
                        {
                            // Case-insensitive match on number, program or brand, with both sides
                            // lowercased in the Indonesian locale: query "PRO" keeps a program
                            // named "Promo", and a model matching several fields is still added
                            // once.
                            if (
                                model.getNumber().toLowerCase(new Locale("in", "ID"))
                                    .contains(charSequence.toString().toLowerCase(new Locale("in", "ID"))) ||
                                model.getProgram().toLowerCase(new Locale("in", "ID"))
                                    .contains(charSequence.toString().toLowerCase(new Locale("in", "ID"))) ||
                                model.getBrand().toLowerCase(new Locale("in", "ID"))
                                    .contains(charSequence.toString().toLowerCase(new Locale("in", "ID")))
                            ) {
                                resultSub.add(model);
                            }
                        }
                    }
                    resultsSet.values = resultSub;
                }
                return resultsSet;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults)
            {
                // The result replaces programs, the list drawn. filteredPrograms stays as the search
                // base.
                programs = (ArrayList<P2Model>) filterResults.values;

                // Redraws all rows, since the new list can differ in length and order.
                notifyDataSetChanged ();
            }
        };
    }

    /**
     *
     * View Holder Class for RecyclerView
     *
     */
    public static class OutletViewHolder extends RecyclerView.ViewHolder
    {
        private TextView nameText;
        private TextView programText;
        private TextView progressText;
        private ImageButton cameraButton;
        private RelativeLayout cameraButtonOutter;

        public OutletViewHolder (View view)
        {
            super (view);

            // Looked up once per view, so binding does not search the layout again.
            nameText          = view.findViewById(R.id.no_p2);
            programText       = view.findViewById(R.id.program_p2);
            progressText      = view.findViewById(R.id.progress);
            cameraButton      = view.findViewById(R.id.camera_button);
            cameraButtonOutter = view.findViewById(R.id.camera_button_outter);
        }
    }
}
