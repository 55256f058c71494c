/*
 * Accepts regular files whose name ends in .jpg, .jpeg or .png, in any letter case. Folders and
 * other files are rejected.
 */
package id.co.sm.smcamera.util;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Accepts the image files of a gallery folder.
 */
public class ImageFileFilter implements FileFilter {

    private static final String[] EXTENSIONS = {".jpg", ".jpeg", ".png"};

    @Override
    public boolean accept(File file) {
        if (!file.isFile()) {
            return false;
        }
        // Lower-casing with Locale.US makes "IMG.JPG" match the same way on every device language.
        String name = file.getName().toLowerCase(Locale.US);
        for (String extension : EXTENSIONS) {
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
