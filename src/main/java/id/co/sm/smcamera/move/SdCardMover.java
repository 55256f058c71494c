/*
 * Moves the SMCamera folder between storage volumes on the calling thread, returning only after
 * copying ends. Two preferences choose the source and target from the StorageUtils volume map.
 * copyDirectory moves files one by one and asks the media scanner to drop each old path from the
 * media store; deleteRecursively then removes the emptied source tree. Each path through moveFiles
 * ends in one callback, and only the Pictures-folder branch changes the moveable preference.
 */
package id.co.sm.smcamera.move;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.util.StorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Moves the SMCamera folder between storage locations chosen by settings. It reports
 * onMoved when done or when there is nothing to move, and onMoveFailed when a copy
 * fails.
 */
public class SdCardMover implements MoveContract.Mover {
    /**
     * Resolved once per mover; it is the source only when internal storage and moveable are both
     * set.
     */
    private File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    private File targetDir;
    private AppPreferences settings;
    private Context context;

    public SdCardMover(AppPreferences settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    public void moveFiles(Callback callback) {
        // Internal storage on sends files to the "sdCard" volume; off sends them to
        // "externalSdCard".
        Map<String, File> externalLocations = StorageUtils.getSdCardVolumes();
        final File sdCard = externalLocations.get("sdCard");
        final File externalSdCard = externalLocations.get("externalSdCard");

        if(settings.getInternalStorage()) {
            targetDir = new File(sdCard, "/SMCamera/");

            // Moveable marks a pending move out of the public Pictures folder. It is cleared only
            // once that folder has been copied out or found empty, so a failed copy leaves it set
            // for a retry. A missing folder reports success and leaves the flag unchanged.
            if(settings.getMoveable()) {
                String path = picturesDir + "/SMCamera/";
                File file = new File(path);

                if(file.exists()) {
                    if(file.list().length > 0) {
                        boolean isCopied = copyDirectory(file, targetDir);

                        if (isCopied) {
                            // copyDirectory has already deleted the files, so this removes the
                            // empty folders left behind, including SMCamera itself.
                            deleteRecursively(file);
                            settings.setMoveable(false);
                            callback.onMoved();
                        }
                        else {
                            callback.onMoveFailed();
                        }
                    }
                    else {
                        // An empty folder is removed without copying and counts as a finished
                        // move.
                        deleteRecursively(file);
                        settings.setMoveable(false);
                        callback.onMoved();
                    }

                }
                else {
                    callback.onMoved();
                }

            }
            else {
                // With moveable clear, files are moved the other way, from the external card's
                // SMCamera to sdCard, and the preference is left alone; an empty source folder
                // stays in place.
                File file = new File(externalSdCard, "/SMCamera/");
                if(file.exists()) {
                    if(file.list().length > 0) {
                        boolean isCopied = copyDirectory(file, targetDir);

                        if (isCopied) {
                            deleteRecursively(file);
                            callback.onMoved();
                        }
                        else {
                            callback.onMoveFailed();
                        }
                    }
                    else {
                        callback.onMoved();
                    }
                }
                else {
                    callback.onMoved();
                }
            }
        }
        else {
            // Internal storage off: sdCard/SMCamera moves to the external card, with the same
            // empty and missing cases as the branch above.
            targetDir = new File(externalSdCard, "/SMCamera/");

            File file = new File(sdCard, "/SMCamera/");
            if(file.exists()) {
                if(file.list().length > 0) {
                    boolean isCopied = copyDirectory(file, targetDir);

                    if (isCopied) {
                        deleteRecursively(file);
                        callback.onMoved();
                    }
                    else {
                        callback.onMoveFailed();
                    }
                }
                else {
                    callback.onMoved();
                }
            }
            else {
                callback.onMoved();
            }

        }
    }

    /**
     * Copies file by file, deleting each source file right after its copy. Returns false at the
     * first IOException or failed subfolder, so files already moved stay at the destination. An
     * empty source returns true. The destination folder is created first when it is missing.
     */
    private boolean copyDirectory(File source, File destination) {
        boolean successFlag = false;
        if (source != null) {
            // The result is ignored. If the folder cannot be made, the first FileOutputStream
            // throws IOException and the method returns false.
            destination.mkdirs();
            String[] files = source.list();
            for(int i=0; i < files.length; i++){
                File tempSrc = new File(source,files[i]);
                File tempDest = new File(destination, tempSrc.getName());

                if(!tempSrc.isDirectory()) {
                    try{
                        InputStream in = new FileInputStream(tempSrc);
                        OutputStream out = new FileOutputStream(tempDest);

                        // Transfer bytes from in to out
                        byte[] buf = new byte[1024];
                        int len;
                        // read returns -1 at end of stream, so a zero-byte file produces an empty
                        // copy.
                        while ((len = in.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                        in.close();
                        out.close();

                        // The source is deleted only after both streams have closed without error.
                        // Its old path is then scanned with delete set, so its media entry is
                        // removed.
                        tempSrc.delete();
                        scanFile(tempSrc.getPath(), true);
                    } catch(IOException e) {
                        e.printStackTrace();
                        return successFlag;
                    }
                } else {
                    // Subfolders are created and scanned without delete, then filled by recursion;
                    // a failure at any depth returns false through every level above it.
                    if (!tempDest.exists()) {
                        tempDest.mkdirs();
                        scanFile(tempDest.getPath(), false);
                    }
                    if (!copyDirectory(tempSrc, tempDest)) {
                        return successFlag;
                    }
                }
            }
            successFlag = true;
        }


        return successFlag;
    }

    /**
     * Scanning runs asynchronously. When delete is set and the scanner returns a content uri, that
     * uri is deleted through the content resolver. Exceptions from starting the scan are printed
     * and swallowed, so the copy keeps going.
     */
    private void scanFile(final String path, final boolean delete) {
        try {
            MediaScannerConnection.scanFile(context, new String[]{path}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            if (delete) {
                                if (uri != null) {
                                    context.getContentResolver().delete(uri, null, null);
                                }
                            }
                        }
                    });
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private boolean deleteRecursively(File dir) {
        boolean result = false;

        // Depth first: children are deleted before their parent, because File.delete fails on a
        // non-empty folder. The first child that fails stops the walk with false; a plain file
        // goes straight to delete.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return result;
                }
            }
        }

        return (result = dir.delete());
    }
}
