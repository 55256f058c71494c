/*
 * RecyclerView adapter that shows one thumbnail per image path, loading each file through Picasso,
 * and forwards every row click to the shared listener. The adapter holds the path list by
 * reference. After setImagePaths or an outside change to the list, RecyclerView still needs a
 * notify call before it redraws.
 */
package id.co.sm.smcamera.galeryoutlet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.util.ScaleTransformation;

import java.util.List;

public class GaleryOutletAdapter extends RecyclerView.Adapter<GaleryOutletAdapter.ImageViewHolder> {

    /**
     * 512 * 1536 = 786432, whose square root is about 886.8; rounding up gives 887 pixels, the
     * square bound for each thumbnail.
     */
    int thumbSize = (int) Math.ceil(Math.sqrt(512 * 1536));
    GaleryOutletContract.ItemClickListener itemClickListener;
    List<String> imagePaths;
    Context context;

    public GaleryOutletAdapter(Context context, GaleryOutletContract.ItemClickListener itemClickListener, List<String> imagePaths) {
        this.itemClickListener = itemClickListener;
        this.imagePaths = imagePaths;
        this.context = context;
    }

    /**
     * Only replaces the reference; rows already on screen keep showing the old images until the
     * adapter is notified.
     */
    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_galery_outlet, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the tapped row view, not its position or path.
                itemClickListener.onItemClick(v);
            }
        });
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Loads the path as a file URI and applies ScaleTransformation(1024, 768). It also fits
        // the image inside 887 by 887 pixels without enlarging smaller images. The gallery icon
        // shows while loading and the error icon shows on failure.
        Picasso.with(context)
                .load("file://" + imagePaths.get(position))
                .placeholder(android.R.drawable.ic_menu_gallery)
                .error(android.R.drawable.stat_notify_error)
                .transform(new ScaleTransformation(1024, 768))
                .resize(thumbSize, thumbSize)
                .onlyScaleDown()
                .centerInside()
                .into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnail;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // Looks up the image view once per holder, so binding does not search the layout
            // again.
            thumbnail = (ImageView) itemView.findViewById(R.id.image);
        }
    }


}
