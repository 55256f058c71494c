package id.co.sm.smcamera.galeryoutletfullscreen;

import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.core.model.Outlet;

import java.io.File;

public class FullScreenModel implements FullScreenContract.Model {

    DatabaseHandler database;

    public FullScreenModel() {

    }

    /**
     * Clears the outlet's documentation, then drops the week and date entry if this image is the
     * folder's last file. It must run before the file leaves disk, because the count includes the
     * image.
     */
    public void deleteImage(Outlet outletModel, int currentWeek, String date, String path, Callback callback) {
        database.removeDocumentation(outletModel);

        File f = new File(path);
        String dir = String.valueOf(f.getParentFile());

        int filesLeft = new File(dir).list().length;

        // the image itself is still in the folder, so one entry means it is the last one
        if (filesLeft == 1) {
            database.deleteDocumentation(currentWeek, date, outletModel.getId());
        }
    }
}
