/*
 * Connects the gallery view to the folder and file managers. loadToday and loadDate ask the folder
 * manager to create a gallery folder, and its onGalleryCreated callback then asks the file manager
 * for that date's images. Each image result or gallery error hides the loading indicator and shows
 * images or a message. loadFolders goes straight to the file manager. Every view call checks for a
 * view first, so results arriving after detachView reach no screen. The three manager fields are
 * injected after construction and must be set before any load call.
 */
package id.co.sm.smcamera.galeryoutlet;

import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.core.model.WeekDateGroup;
import id.co.sm.smcamera.folder.FolderContract;
import id.co.sm.smcamera.folder.FolderManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GaleryOutletPresenter implements FolderContract.Callbacks.GalleryCallback, GaleryOutletContract.FileOperations.ClearCallback, GaleryOutletContract.FileOperations.ImageListCallback, GaleryOutletContract.FileOperations.FolderListCallback {

    GaleryOutletContract.GaleryView view;
    GaleryFileManager fileManager;
    FolderManager folderManager;
    DatabaseHandler databaseHandler;
    Outlet outlet;
    P2Model program;

    GaleryOutletPresenter(GaleryOutletContract.GaleryView view, Outlet outlet, P2Model program) {
        this.view = view;
        this.outlet = outlet;
        this.program = program;
    }

    /**
     * The week comes from the database and the date is today's in dd-MM-yyyy. Unlike loadDate, the
     * folder work starts even when no view is attached.
     */
    public void loadToday() {
        if(view != null)
            view.showLoading();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID"));
        String currentDate = dateFormat.format(new Date());
        String currentFolder = String.valueOf(databaseHandler.getCurrentWeek());
        folderManager.createGalleryFolder(program, outlet, currentFolder, currentDate, this);
    }

    /**
     * With no view attached nothing happens at all, not even the folder creation.
     */
    public void loadDate(String week, String date) {
        if(view != null) {
            view.showLoading();
            folderManager.createGalleryFolder(program, outlet, week, date, this);
        }
    }

    /**
     * Runs only while a view is attached, and no callback follows.
     */
    public void clearCache() {
        if(view != null)
            fileManager.clearCache(this);
    }

    /**
     * Runs with or without a view; the result is dropped when none is attached.
     */
    public void loadFolders() {
        fileManager.loadFolders(this);
    }

    public void addDocumentation(Outlet outlet) {
        if(outlet != null)
            fileManager.addDocumentation(outlet);
    }

    /**
     * Managers are kept, and callbacks that arrive later still run but skip their view calls.
     */
    public void detachView() {
        view = null;
    }

    @Override
    public void onImagesLoaded(List<String> images) {
        if(view != null) {
            view.hideLoading();
            view.showImages(images);
        }
    }

    @Override
    public void onImagesError(String message) {
        if(view != null) {
            view.hideLoading();
            view.showImageMessage(message);
        }
    }

    @Override
    public void onGalleryCreated(String week, String date, String path) {
        // The file manager builds its own path from week and date, then answers through
        // onImagesLoaded or onImagesError.
        fileManager.loadImages(week, date, this);
    }

    @Override
    public void onGalleryError(String message) {
        if(view != null) {
            view.hideLoading();
            view.showImageMessage(message);
        }
    }

    @Override
    public void onFoldersLoaded(List<WeekDateGroup> folders) {
        // Folder results leave the loading indicator as it is.
        if(view != null)
            view.showFolders(folders);
    }

    @Override
    public void onFoldersError(String message) {
        if(view != null)
            view.showFolderMessage(message);
    }
}
