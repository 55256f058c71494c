/*
 * Fits a bitmap inside maxWidth by maxHeight for Picasso, keeping the aspect ratio and never
 * enlarging it. Example: 2000x1000 into 800x800 gives ratio 0.4, so 800x400.
 */
package id.co.sm.smcamera.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Scales a bitmap down to fit the given width and height, keeping its aspect ratio.
 */
public class ScaleTransformation implements Transformation {

    private final int maxWidth;
    private final int maxHeight;

    public ScaleTransformation(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        float ratio = Math.min((float) maxWidth / source.getWidth(), (float) maxHeight / source.getHeight());
        if (ratio >= 1f) {
            return source;
        }
        Bitmap result = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * ratio)),
                Math.max(1, Math.round(source.getHeight() * ratio)), true);
        // Picasso expects the input to be recycled when a different bitmap is returned, but the
        // same bitmap must not be recycled.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // The key includes the size so cached results for different limits are kept apart.
        return "scale(" + maxWidth + "x" + maxHeight + ")";
    }
}
