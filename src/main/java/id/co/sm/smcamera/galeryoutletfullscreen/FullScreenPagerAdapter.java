/*
 * Serves one full-screen page per path in urls. Each page is inflated, attached to the pager
 * container and filled with the image from local storage. Its delete button reports that page's
 * path to the listener. ViewPager calls instantiateItem and destroyItem as pages come into and
 * leave range.
 */
package id.co.sm.smcamera.galeryoutletfullscreen;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.util.TouchImageView;

import java.util.List;

public class FullScreenPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<String> urls;
    FullScreenContract.DeleteRequestListener deleteListener;

    public FullScreenPagerAdapter(Context context, List<String> urls, FullScreenContract.DeleteRequestListener deleteListener) {
        this.urls = urls;
        this.deleteListener = deleteListener;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated layout itself as the page key, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View viewLayout = inflater.inflate(R.layout.adapter_fullscreen_image, container,
                false);

        // inflate was told not to attach the layout, so the page has to be added to the container
        // here.
        container.addView(viewLayout);

        final TouchImageView imgDisplay = (TouchImageView) viewLayout.findViewById(R.id.imageView);
        Button btn_delete = (Button) viewLayout.findViewById(R.id.delete);

        Picasso.with(context)
                .load("file://" + urls.get(position))
                .placeholder(android.R.drawable.ic_menu_gallery)
                .error(android.R.drawable.stat_notify_error)
                .resize(1200, 600).centerInside()
                .into(imgDisplay, new Callback() {
                    @Override
                    public void onSuccess() {
                        imgDisplay.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        imgDisplay.setVisibility(View.INVISIBLE);
                    }
                });

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final parameter captured when the page was built, so the button
                // always reports that page's path.
                deleteListener.confirmDelete(urls.get(position));
            }
        });

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casts to LinearLayout, so the root of adapter_fullscreen_image must be one, or removal
        // throws ClassCastException.
        container.removeView((LinearLayout) object);
    }
}
