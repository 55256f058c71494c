package id.co.sm.smcamera.util;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the storage volumes: primary external storage and a removable card, whose mount points
 * Android names in the SECONDARY_STORAGE environment variable.
 */
public class StorageUtils {

    /**
     * "sdCard" is primary external storage; "externalSdCard" is the first mount point, if any.
     */
    public static Map<String, File> getSdCardVolumes() {
        Map<String, File> volumes = new HashMap<>();
        volumes.put("sdCard", Environment.getExternalStorageDirectory());
        List<String> mountPoints = getMountPoints();
        if (!mountPoints.isEmpty()) {
            volumes.put("externalSdCard", new File(mountPoints.get(0)));
        }
        return volumes;
    }

    /**
     * The existing folders named in SECONDARY_STORAGE.
     */
    public static List<String> getMountPoints() {
        List<String> mountPoints = new ArrayList<>();
        String secondaryStorage = System.getenv("SECONDARY_STORAGE");
        if (!TextUtils.isEmpty(secondaryStorage)) {
            for (String path : secondaryStorage.split(File.pathSeparator)) {
                if (!path.isEmpty() && new File(path).isDirectory()) {
                    mountPoints.add(path);
                }
            }
        }
        return mountPoints;
    }
}
