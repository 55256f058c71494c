/*
 * Builds a photo folder path from the stored user, the program and the outlet, then either lists
 * the images of one date folder or lists the week and date folders under the outlet. While listing
 * folders it tries to delete old ones. Results reach the caller only through the callback
 * interfaces, and they arrive on the calling thread before the method returns. Every method reads
 * injected fields: preferences for the root path, context for messages and clearCache, the filter
 * for images, and the database handler for week numbers. All of them must therefore be set before
 * any method runs.
 */
package id.co.sm.smcamera.galeryoutlet;

import android.content.Context;
import android.os.Environment;

import com.crashlytics.android.Crashlytics;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.core.model.WeekDateGroup;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.util.ImageFileFilter;
import id.co.sm.smcamera.util.StorageUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads and prunes the dated photo folders of one user and outlet. context, imageFileFilter,
 * preferences and databaseHandler stay null until GaleryFileManagerMembersInjector sets them, so
 * they must remain package-visible.
 */
public class GaleryFileManager implements GaleryOutletContract.FileOperations{

    /**
     * Reloaded from preferences at the start of loadImages and loadFolders, so a path always uses
     * the user stored at call time.
     */
    private User user;
    Context context;
    /**
     * Fixed at construction; supplies the number_program_brand folder level.
     */
    private P2Model program;
    /**
     * Fixed at construction; supplies the name_address folder level.
     */
    private Outlet outlet;
    ImageFileFilter imageFileFilter;
    AppPreferences preferences;
    DatabaseHandler databaseHandler;

    /**
     * Takes program before outlet. The injected fields are still null here, so no method may run
     * until the members injector has filled them.
     */
    public GaleryFileManager(P2Model program, Outlet outlet) {
        this.outlet = outlet;
        this.program = program;
    }

    /**
     * The internal-storage preference picks the volume: true takes the map's "sdCard" entry, false
     * takes "externalSdCard". SMCamera is appended in both cases. The result always ends with a
     * slash, so callers can append folder names directly. If the entry is absent, File(null,
     * child) uses the child alone and the root becomes /SMCamera/.
     */
    private String getRootPath() {
        Map<String, File> externalLocations = StorageUtils.getSdCardVolumes();
        File dir;
        if(preferences.getInternalStorage()) {
            File settingDir = externalLocations.get("sdCard");
            dir = new File(settingDir, "/SMCamera/");
        } else {
            File settingDir = externalLocations.get("externalSdCard");
            dir = new File(settingDir, "/SMCamera/");
        }
        return dir.getAbsolutePath() + "/";
    }

    /**
     * Lists image files directly inside
     * <root><channel>_<territory>/<district>_<username>/<number>_<program>_<brand>/<name>_<address>/<week>/<date>/,
     * skipping subfolders. Exactly one callback fires: loaded with a non-empty list, otherwise the
     * no-list message.
     */
    public void loadImages(String week, String date, ImageListCallback callback){
        user = preferences.getUser();
        List<String> imagePaths = new ArrayList<String>();
        if (user != null) {

            // For example, channel GT and territory T1 give <root>GT_T1/. Each later level is
            // appended the same way, with an underscore inside and a slash after.
            String prefix = getRootPath() + user.getChannel()+ "_" + user.getTerritory() + "/";

            /** USER FOLDER **/
            String userPath = prefix + user.getDistrict()+ "_" + user.getUsername() + "/";

            /** P2 FOLDER **/
            String p2Path = userPath + program.getNumber()+ "_" + program.getProgram() + "_" + program.getBrand() + "/";

            /** OUTLET FOLDER **/
            String fullPath = p2Path + outlet.getName() + "_" + outlet.getAddress() + "/";

            /** WEEK FOLDER **/
            String weekPath = fullPath + week + "/";

            /** DATE FOLDER **/
            String datePath = weekPath + date + "/";

            File folder = new File(datePath);
            // listFiles returns null when the folder is missing or is not a directory. The
            // NullPointerException from files.length is caught and logged here, and the empty list
            // then takes the error branch.
            try {
                File[] files = folder.listFiles();
                if (files.length > 0) {
                    for (File tempFile : files) {
                        if (tempFile.isFile() && imageFileFilter.accept(tempFile)) {
                            imagePaths.add(tempFile.getPath());
                        }
                    }
                }
            } catch (Exception e) {
                e.getMessage();
                Crashlytics.logException(e);
            }
            if (imagePaths.size() > 0) {
                callback.onImagesLoaded(imagePaths);
            } else {
                callback.onImagesError(context.getResources().getString(R.string.no_list_galery));
            }
        } else {
            // A missing stored user gives the same no-list message as an empty or missing folder.
            callback.onImagesError(context.getResources().getString(R.string.no_list_galery));
        }

    }

    /**
     * Hands the outlet straight to the database handler; no file work happens here.
     */
    public void addDocumentation(Outlet outlet) {
        databaseHandler.addDocumentation(outlet);
    }

    /**
     * Scans the outlet folder for week folders and tries to delete every week and date folder
     * other than the current ones. It then reports each surviving week with its date folder names
     * reformatted for display. The current week comes from databaseHandler.getCurrentWeek, and the
     * current date is today formatted as dd-MM-yyyy. On normal return exactly one callback fires.
     */
    public void loadFolders(FolderListCallback callback) {
        user = preferences.getUser();
        if (user != null) {

            String prefix = getRootPath() + user.getChannel() + "_" + user.getTerritory() + "/";

            /** USER FOLDER **/
            String userFolder = prefix + user.getDistrict() + "_" + user.getUsername() + "/";

            /** P2 FOLDER **/
            String p2Folder = userFolder + program.getNumber() + "_" + program.getProgram() + "_" + program.getBrand() + "/";

            /** OUTLET FOLDER **/
            final String outletFolder = p2Folder + outlet.getName() + "_" + outlet.getAddress() + "/";

            // dateFormat parses folder names and folderFormat formats today. Both use dd-MM-yyyy,
            // so today's folder name equals currentDate character for character.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID"));
            SimpleDateFormat folderFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID"));
            String currentDate = folderFormat.format(new Date());
            // Compared as text with four-character folder names, so only a week number with four
            // digits can match the current folder.
            String currentFolder = String.valueOf(databaseHandler.getCurrentWeek());

            List<WeekDateGroup> folders = new ArrayList<>();
            File outletDirectory = new File(outletFolder);
            try {
                // A missing outlet folder makes listFiles return null, and the outer catch logs
                // the failure. An exception anywhere in the loop stops the scan but keeps the
                // weeks already added to folders.
                File[] outletFiles = outletDirectory.listFiles();
                if (outletFiles.length > 0) {
                    for (File tempFile : outletFiles) {
                        // Only directories whose names are exactly four characters long count as
                        // weeks; every other entry is ignored.
                        if (tempFile.isDirectory() && tempFile.getName().length() == 4) {
                            try {

                                // This database value is replaced by the folder's own parsed
                                // number in both branches below before it is used.
                                int weekNumber = databaseHandler.getCurrentWeek();
                                String weekFolder = outletFolder + tempFile.getName() + "/";

                                // week folders other than the current one are removed when possible
                                if (!tempFile.getName().equals(currentFolder)) {
                                    // deleteRecursively removes no files, so a week holding photos
                                    // survives and is listed under its own number; a non-numeric
                                    // name then fails parseInt and is skipped. A removed week is
                                    // not listed.
                                    if (!deleteRecursively(tempFile)) {
                                        weekNumber = Integer.parseInt(tempFile.getName());
                                        weekFolder = outletFolder + tempFile.getName() + "/";
                                    } else {
                                        continue;
                                    }
                                } else {
                                    // The current week's folder is never deleted, and its name
                                    // parses back to the current week number.
                                    weekNumber = Integer.parseInt(tempFile.getName());
                                    weekFolder = outletFolder + tempFile.getName() + "/";
                                }

                                File week = new File(weekFolder);
                                File[] weekFiles = week.listFiles();

                                List<String> dates = new ArrayList<>();
                                for (File date : weekFiles) {
                                    if (date.isDirectory()) {
                                        try {
                                            // A date folder other than today's is deleted if it is
                                            // empty, because File.delete fails on a non-empty
                                            // directory. A deleted folder is dropped; one that
                                            // still holds files stays in the list.
                                            if (!date.getName().equals(currentDate)) {
                                                if(!date.delete()) {
                                                    // Names that do not parse as dd-MM-yyyy throw
                                                    // ParseException, and that date is left out.
                                                    Date backToDate = dateFormat.parse(date.getName());
                                                    // The display form is the day without padding, the
                                                    // Indonesian short month name and a two-digit year;
                                                    // day 05 of month 03 shows as "5 Mar" followed by
                                                    // the year.
                                                    SimpleDateFormat formatDate = new SimpleDateFormat("d MMM yy", new Locale("in", "ID"));
                                                    String folderDate = formatDate.format(backToDate);
                                                    dates.add(folderDate);
                                                }
                                            } else {
                                                Date backToDate = dateFormat.parse(date.getName());
                                                SimpleDateFormat formatDate = new SimpleDateFormat("d MMM yy", new Locale("in", "ID"));
                                                String folderDate = formatDate.format(backToDate);
                                                dates.add(folderDate);
                                            }
                                        } catch (ParseException pe) {
                                            pe.getMessage();
                                        }
                                    }
                                }
                                // The sort compares display strings as text, so "12 Mar" comes
                                // before "5 Mar" because '1' precedes '5'.
                                Collections.sort(dates);
                                // A surviving week with no readable date folders is still added,
                                // with an empty date list.
                                folders.add(new WeekDateGroup(weekNumber, dates));
                            } catch (NumberFormatException nfe) {
                                nfe.getMessage();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.getMessage();
                Crashlytics.logException(e);
            }


            // A single week holding exactly one date, like no week folders, gives an empty error
            // message: there is nothing to choose between.
            if (folders.size() > 0) {
                if(folders.size() == 1) {
                    boolean exists = false;
                    for (WeekDateGroup folder : folders) {
                        if (folder.getDates().size() == 1) {
                            exists = true;
                        }
                    }
                    if(!exists) {
                        callback.onFoldersLoaded(folders);
                    } else {
                        callback.onFoldersError("");
                    }
                } else if(folders.size() > 1) {
                    callback.onFoldersLoaded(folders);
                }
            } else {
                callback.onFoldersError("");
            }
        } else {
            callback.onFoldersError("");
        }
    }

    /**
     * Deletes each direct entry of the app's external Pictures directory. Subdirectories that
     * still hold files remain, because File.delete does not empty them. ClearCallback declares no
     * methods, and this method does not call back.
     */
    public void clearCache(ClearCallback callback) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        assert folder != null;
        if (folder.exists()) {
            if (folder.isDirectory()) {
                String[] filesArray = folder.list();
                for (int i = 0; i < filesArray.length; i++) {
                    File myFile = new File(folder, filesArray[i]);
                    myFile.delete();
                }
            }
        }
    }

    /**
     * Removes only directories. It descends into each subdirectory first and returns false at the
     * first one it cannot delete, then calls delete on path itself, which fails while any file
     * remains. So a tree made only of empty folders is removed entirely and any tree holding a
     * file survives. Subfolders removed before the failure stay removed.
     */
    private boolean deleteRecursively(File path) {
        boolean deleted = false;
        if (null != path && path.isDirectory()) {
            String[] filesArray = path.list();
            for (int i = 0; i < filesArray.length; i++) {
                File myFile = new File(path, filesArray[i]);
                if (myFile.isDirectory()) {
                    if (!deleteRecursively(myFile)) {
                        return deleted;
                    }
                }
            }
        }
        deleted = path.delete();
        return deleted;
    }
}
