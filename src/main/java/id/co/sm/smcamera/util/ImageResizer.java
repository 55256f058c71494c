/*
 * Decodes a photo, shrinks it when it is larger than the limits and saves it as a JPEG at quality
 * 80, creating the target folder if needed. It never enlarges a photo. Failures to decode or to
 * create the folder are thrown as IOException.
 */
package id.co.sm.smcamera.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales a photo down to fit the image-quality sizes and writes it as a JPEG.
 */
public class ImageResizer {

    private static final int JPEG_QUALITY = 80;

    private Context context;

    public ImageResizer(Context context) {
        this.context = context;
    }

    /**
     * Height comes before width in the parameters. The source must decode to a bitmap, otherwise
     * the method throws IOException.
     */
    public void resizeAndSave(String src, String dest, float maxHeight, float maxWidth) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(src);
        if (source == null) {
            throw new IOException("Cannot decode " + src);
        }
        // Example: a 4000x3000 photo with max 1280x720 gives min(0.32, 0.25) = 0.24, so the result
        // is 960x720. The outer min with 1 keeps small photos at their own size.
        float ratio = Math.min(1f, Math.min(maxWidth / source.getWidth(), maxHeight / source.getHeight()));
        Bitmap scaled = ratio < 1f
                ? Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * ratio)),
                        Math.max(1, Math.round(source.getHeight() * ratio)), true)
                : source;
        File destFile = new File(dest);
        File folder = destFile.getParentFile();
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        // try-with-resources closes the stream even when compress fails.
        try (FileOutputStream out = new FileOutputStream(destFile)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        }
    }
}
