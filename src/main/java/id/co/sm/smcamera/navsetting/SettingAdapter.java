/*
 * A RecyclerView adapter that shows one row per string in items, using the icon at the same index
 * in icons. Every row uses the adapter_setting layout, and the viewType argument is ignored. A
 * click on any row is passed to the OnItemClickListener given at construction, with the clicked
 * row's View as the argument.
 */
package id.co.sm.smcamera.navsetting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.sm.smcamera.R;

import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter {

    List<String> items;
    Integer[] icons;
    Context context;
    OnItemClickListener listener;

    public SettingAdapter(List<String> items, Integer[] icons, Context context, OnItemClickListener listener) {
        this.items = items;
        this.icons = icons;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The single row layout means every view type produces the same kind of holder.
        return  createSettingViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns SettingViewHolder.
        bindSettingViewHolder((SettingViewHolder) viewHolder, i);
    }

    public interface OnItemClickListener{
        void onItemClick(View view);
    }

    public SettingViewHolder createSettingViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_setting, parent, false);

        // Menambahkan listener klik
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives only the row's View, not its position, so it must work out
                // which setting was tapped from that View.
                listener.onItemClick(v); // Berikan tampilan ke listener
            }
        });

        return new SettingViewHolder(itemView);
    }

    public void bindSettingViewHolder(SettingViewHolder holder, int position) {
        holder.titleView.setText(items.get(position));
        // icons must have at least as many entries as items, or binding a later row throws
        // ArrayIndexOutOfBoundsException.
        holder.iconView.setImageResource(icons[position]);
    }
    @Override
    public int getItemCount(){
        // The row count comes from items alone, so icons does not limit the count.
        return items.size();
    }

    public static class SettingViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;

        public SettingViewHolder(View v) {
            super(v);
            titleView = (TextView) v.findViewById(R.id.item);
            iconView = (ImageView) v.findViewById(R.id.icon);
        }
    }
}
