/*
 * Creates, renames and deletes a per-user photo folder tree on the storage volume picked by the
 * internalStorage preference, and keeps the Android media store in step through
 * MediaScannerConnection. Each folder method (all except checkStorage and deletePicture) reloads
 * the user from AppPreferences and calls resolveRootDir to set rootDir and folderPath. It then
 * builds the path strings level by level, recreates missing ancestors and reports through one
 * callback. Success needs primary external storage mounted writable; storage that is mounted
 * read-only or not mounted leads to the failure callback.
 */
package id.co.sm.smcamera.folder;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import id.co.sm.smcamera.R;
import id.co.sm.smcamera.core.model.Outlet;
import id.co.sm.smcamera.core.model.P2Model;
import id.co.sm.smcamera.core.model.User;
import id.co.sm.smcamera.database.DatabaseHandler;
import id.co.sm.smcamera.settings.AppPreferences;
import id.co.sm.smcamera.util.StorageUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Builds the tree
 * root/channel_territory/district_username/number_program_brand/name_address/week/date/filePath.
 * Each operation first recreates any missing ancestor and registers every new directory with the
 * media scanner.
 */
public class FolderManager implements FolderContract.Callbacks {

    /**
     * Set by resolveRootDir at the start of each folder method, so a changed storage preference
     * takes effect on the next call; before the first such call it is null.
     */
    private File rootDir;
    /**
     * The absolute root path plus a trailing "/", which is the prefix every path string in this
     * class is built from.
     */
    private String folderPath;
    private Map<String, File> storageRoots = StorageUtils.getSdCardVolumes();
    /**
     * The public Pictures directory of primary external storage, resolved once at construction.
     * Every folder method creates and scans it when it is missing.
     */
    private File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

    AppPreferences prefs;
    /**
     * Used only by createOutletFolders, to clear the stored editable flag of outlets whose folder
     * has gone missing.
     */
    DatabaseHandler outletStore;
    /**
     * Needed for string resources, for the media scanner and for the content resolver that removes
     * media store entries.
     */
    Context context;

    public FolderManager(AppPreferences prefs, DatabaseHandler outletStore, Context context) {
        this.prefs = prefs;
        this.outletStore = outletStore;
        this.context = context;
    }

    /**
     * The local map shadows the field and is read again on every call, so volumes mounted or
     * removed since construction are seen.
     */
    private void resolveRootDir(){
        Map<String, File> storageRoots =  StorageUtils.getSdCardVolumes();

        File targetDir;

        // The preference defaults to true, so the volume under the key sdCard is used unless
        // external storage was chosen. If the map has no entry for the key, targetDir is null and
        // File treats "/SMCamera/" alone as the path.
        if(prefs.getInternalStorage()){
            targetDir = storageRoots.get("sdCard");
            rootDir = new File(targetDir,"/SMCamera/");
        }else{
            targetDir = storageRoots.get("externalSdCard");
            rootDir = new File(targetDir,"/SMCamera/");
        }

        // File drops the trailing slash of "/SMCamera/", so getAbsolutePath ends in SMCamera and
        // the slash is added back here. Every path concatenation below depends on folderPath
        // ending in "/".
        folderPath = rootDir.getAbsolutePath()+"/";
    }

    /**
     * Reloaded from prefs at the start of each folder method and read only within that call.
     */
    private User currentUser;

    /**
     * Checks presence only, not writability. With internal storage selected it reports ready at
     * once; otherwise it reports ready only when StorageUtils finds at least one mount point.
     */
    public void checkStorage(final StorageCheckCallback callback) {

        if(!prefs.getInternalStorage()){
            if(StorageUtils.getMountPoints().size() > 0){
                callback.onStorageReady();
            }else{
                String message = context.getResources().getString(R.string.message_external_storage_avalible);
                callback.onStorageError(message);
            }
        }else{
            callback.onStorageReady();
        }
    }

    /**
     * Creates the Pictures directory and rootDir when they are missing. The outcome depends on the
     * primary storage state and on rootDir either existing already or being made by mkdirs.
     */
    public void createRootFolder(CreateRootCallback callback){
        // Starts true when storage is neither mounted nor mounted read-only. Nothing below clears
        // it in that case, so unmounted storage ends in the failure callback.
        boolean readOnly = !isStorageAvailable();

        resolveRootDir();

        if(isStorageWritable()){

            if(!picturesDir.exists()){
                picturesDir.mkdirs();
                scanMedia(picturesDir.getPath(), false);
            }

            if(!rootDir.exists()){
                // Only this mkdirs result counts; the Pictures mkdirs result is ignored. If
                // rootDir already exists, readOnly keeps its initial false.
                readOnly = !rootDir.mkdirs();
                scanMedia(rootDir.getPath(), false);
            }
        }else if(isStorageAvailable()){
            // Storage is mounted read-only: nothing is created and the failure callback is
            // reached.
            readOnly = true;
        }

        if(!readOnly){
            callback.onRootCreated("directory SMCamera created");
        }else{
            callback.onRootCreateFailed("Can't created folder SMCamera because readonly");
        }
    }

    /**
     * Creates channel_territory and then district_username under the root. Only the deepest
     * folder, headerDir, decides the outcome; the mkdirs results for its ancestors are not
     * checked, though mkdirs on headerDir creates them anyway.
     */
    public void createHeaderFolder(CreateHeaderCallback callback) {

        currentUser = prefs.getUser();

        // Returning here calls no callback at all, so the caller gets no result.
        if(currentUser == null)return;

        resolveRootDir();

        boolean readOnly = !isStorageAvailable();

        // Example: folderPath "/x/SMCamera/", channel "C", territory "T", district "D" and
        // username "u" give basePath "/x/SMCamera/C_T/" and headerPath "/x/SMCamera/C_T/D_u/".
        // Empty user fields still produce names such as "_".
        final String basePath = folderPath + currentUser.getChannel() + "_" + currentUser.getTerritory() + "/";
        final String headerPath = basePath + currentUser.getDistrict() + "_" + currentUser.getUsername() + "/";

        File baseDir = new File(basePath);
        File headerDir = new File(headerPath);

        if (isStorageWritable()) {

            if(!picturesDir.exists()){
                picturesDir.mkdirs();
                scanMedia(picturesDir.getPath(), false);
            }

            if(!rootDir.exists()){
                rootDir.mkdirs();
                scanMedia(rootDir.getPath(), false);
            }

            if(!baseDir.exists()){
                baseDir.mkdirs();
                scanMedia(baseDir.getPath(), false);
            }

            if (!headerDir.exists()) {
                // readOnly is only changed here; a headerDir that already exists leaves it false.
                readOnly = !headerDir.mkdirs();
                scanMedia(headerDir.getPath(), false);
            }

        } else if(isStorageAvailable()){
            readOnly = true;
        }

        if (!readOnly) {
            callback.onHeaderCreated("directory header created");
        } else {
            callback.onHeaderCreateFailed("Can't created folder header because readonly");
        }
    }

    /**
     * The program folder name is number_program_brand. It is created together with all its
     * ancestors.
     */
    public void createProgramFolder(P2Model program, CreateProgramCallback callback) {
        // Follows the same flow as createHeaderFolder, one level deeper.
        currentUser = prefs.getUser();

        if(currentUser == null)return;

        resolveRootDir();

        boolean readOnly = !isStorageAvailable();

        final String basePath = folderPath + currentUser.getChannel() + "_" + currentUser.getTerritory() + "/";
        final String headerPath = basePath + currentUser.getDistrict() + "_" + currentUser.getUsername() + "/";
        // Program number 3, program "P" and brand "B" give the folder "3_P_B/" under headerPath.
        final String programPath = headerPath + program.getNumber()+"_"+program.getProgram()+"_"+program.getBrand()+"/";

        File baseDir = new File(basePath);
        File headerDir = new File(headerPath);
        File programDir = new File(programPath);

        if (isStorageWritable()) {

            if(!picturesDir.exists()){
                picturesDir.mkdirs();
                scanMedia(picturesDir.getPath(), false);
            }

            if(!rootDir.exists()){
                rootDir.mkdirs();
                scanMedia(rootDir.getPath(), false);
            }

            if(!baseDir.exists()){
                baseDir.mkdirs();
                scanMedia(baseDir.getPath(), false);
            }

            if (!headerDir.exists()) {
                headerDir.mkdirs();
                scanMedia(headerDir.getPath(), false);
            }

            if (!programDir.exists()) {
                // The outcome is judged by programDir alone.
                readOnly = !programDir.mkdirs();
                scanMedia(programDir.getPath(), false);
            }

        } else if(isStorageAvailable()){
            readOnly = true;
        }

        if (!readOnly) {
            callback.onProgramCreated("directory program created");
        } else {
            callback.onProgramCreateFailed("Can't created folder program because readonly");
        }
    }

    /**
     * Builds the header chain once, then one program folder per list entry. Only the header folder
     * decides the outcome, and the per-program mkdirs results are ignored. onProgramsCreated is
     * therefore reported even if some program folders could not be made. An empty list only
     * ensures the header chain.
     */
    public void createProgramFolders(List<P2Model> programs, ProgramListCallback callback) {
        currentUser = prefs.getUser();

        if(currentUser == null)return;

        resolveRootDir();

        boolean readOnly = !isStorageAvailable();

        final String basePath = folderPath + currentUser.getChannel() + "_" + currentUser.getTerritory() + "/";
        final String headerPath = basePath + currentUser.getDistrict() + "_" + currentUser.getUsername() + "/";

        File baseDir = new File(basePath);
        File headerDir = new File(headerPath);

        if (isStorageWritable()) {

            if(!picturesDir.exists()){
                picturesDir.mkdirs();
                scanMedia(picturesDir.getPath(), false);
            }

            if(!rootDir.exists()){
                rootDir.mkdirs();
                scanMedia(rootDir.getPath(), false);
            }

            if(!baseDir.exists()){
                baseDir.mkdirs();
                scanMedia(baseDir.getPath(), false);
            }

            if (!headerDir.exists()) {
                readOnly = !headerDir.mkdirs();
                scanMedia(headerDir.getPath(), false);
            }

        } else if(isStorageAvailable()){
            readOnly = true;
        }

        if (!readOnly) {
            for(P2Model program : programs){
                final String programPath = headerPath + program.getNumber()+"_"+program.getProgram()+"_"+program.getBrand()+"/";
                File programDir = new File(programPath);
                if (!programDir.exists()) {
                    programDir.mkdirs();
                    scanMedia(programDir.getPath(), false);
                }
            }

            callback.onProgramsCreated("directory program created");

        } else {
            callback.onProgramsError("Can't created folder header because readonly");
        }
    }

    /**
     * Renames the folder named after oldProgram to the one named after program, both directly
     * under headerPath. The header chain is ensured first, but the old program folder itself is
     * not created.
     */
    public void renameProgramFolder(P2Model oldProgram, P2Model program, RenameProgramCallback callback) {
        currentUser = prefs.getUser();

        if(currentUser == null)return;

        resolveRootDir();

        boolean readOnly = !isStorageAvailable();

        final String basePath = folderPath + currentUser.getChannel() + "_" + currentUser.getTerritory() + "/";
        final String headerPath = basePath + currentUser.getDistrict() + "_" + currentUser.getUsername() + "/";
        final String programPath = headerPath + oldProgram.getNumber()+"_"+oldProgram.getProgram()+"_"+oldProgram.getBrand()+"/";

        File baseDir = new File(basePath);
        File headerDir = new File(headerPath);
        File programDir = new File(programPath);
        boolean exists;

        if (isStorageWritable()) {

            if(!picturesDir.exists()){
                picturesDir.mkdirs();
                scanMedia(picturesDir.getPath(), false);
            }

            if(!rootDir.exists()){
                rootDir.mkdirs();
                scanMedia(rootDir.getPath(), false);
            }

            if(!baseDir.exists()){
                baseDir.mkdirs();
                scanMedia(baseDir.getPath(), false);
            }

            if (!headerDir.exists()) {
                headerDir.mkdirs();
                scanMedia(headerDir.getPath(), false);
            }

        } else if(isStorageAvailable()){
            readOnly = true;
        }

        // Here readOnly depends only on the storage state, because no mkdirs result is stored in
        // this method.
        if(!readOnly) {

            final String oldPath = oldProgram.getNumber()+"_"+oldProgram.getProgram()+"_"+oldProgram.getBrand()+"/";
            File oldFile = new File(headerPath, oldPath);

            final String newPath = program.getNumber()+"_"+program.getProgram()+"_"+program.getBrand()+"/";
            File newFile = new File(headerPath, newPath);

            // If the target name already exists, nothing is renamed or scanned and success is
            // reported with a different message; the old folder, if any, stays as it is. Equal old
            // and new names also land in this branch.
            if (!newFile.exists()){

                // Drop the old entries from the media store, rename, then index the new location
                scanDirectory(oldFile, true);
                // renameTo returns false when the old folder is missing, among other cases. The
                // scan of the new location then does nothing, because the new path is not a
                // directory.
                exists = oldFile.renameTo(newFile);
                scanDirectory(newFile, false);

                if(exists){
                    callback.onProgramRenamed("directory program has been rename");
                }else{
                    callback.onProgramRenameFailed("directory program can't rename");
                }

            }else{
                callback.onProgramRenamed("directory program has been created");
            }

        }else{
            callback.onProgramRenameFailed("Can't created folder program because readonly");
        }
    }

    /**
     * Ensures the chain down to the program folder, then creates the outlet folder inside it. Only
     * the program folder's mkdirs decides readOnly. The outlet mkdirs result is ignored, and
     * onOutletReady receives the same outlet object in either branch.
     */
    public void createOutletFolder(P2Model program, Outlet outlet, OutletCallback callback) {
        currentUser = prefs.getUser();

        if(currentUser == null)return;

        resolveRootDir();

        boolean readOnly = !isStorageAvailable();

        final String basePath = folderPath + currentUser.getChannel() + "_" + currentUser.getTerritory() + "/";
        final String headerPath = basePath + currentUser.getDistrict() + "_" + currentUser.getUsername() + "/";
        final String programPath = headerPath + program.getNumber()+"_"+program.getProgram()+"_"+program.getBrand()+"/";

        File baseDir = new File(basePath);
        File headerDir = new File(headerPath);
        File programDir = new File(programPath);

        if (isStorageWritable()) {

            if(!picturesDir.exists()){
                picturesDir.mkdirs();
                scanMedia(picturesDir.getPath(), false);
            }

            if(!rootDir.exists()){
                rootDir.mkdirs();
                scanMedia(rootDir.getPath(), false);
            }

            if(!baseDir.exists()){
                baseDir.mkdirs();
                scanMedia(baseDir.getPath(), false);
            }

            if (!headerDir.exists()) {
                headerDir.mkdirs();
                scanMedia(headerDir.getPath(), false);
            }

            if (!programDir.exists()) {
                readOnly = !programDir.mkdirs();
                scanMedia(programDir.getPath(), false);
            }

        } else if(isStorageAvailable()){
            readOnly = true;
        }

        if(!readOnly){

            // Outlet name "N" and address "A" give programPath + "N_A/"; both values go into the
            // folder name unchanged.
            final String outletPath = programPath + outlet.getName() + "_" + outlet.getAddress() + "/";

            File outletDir = new File(outletPath);

            if (!outletDir.exists()) {
                outletDir.mkdirs();
                scanMedia(outletDir.getPath(), false);
                callback.onOutletReady(outlet);
            } else {
                callback.onOutletReady(outlet);
            }

        }else{
            callback.onOutletFailed("Can't created folder outlet because readonly");
        }
    }

    /**
     * Batch form of createOutletFolder for one program. Besides creating missing outlet folders,
     * it clears the editable flag of each outlet whose folder was missing and which outletStore
     * reports as having documentation. It then passes the same list back.
     */
    public void createOutletFolders(P2Model program, List<Outlet> outlets, OutletListCallback callback) {
        currentUser = prefs.getUser();

        if(currentUser == null)return;

        resolveRootDir();

        boolean readOnly = !isStorageAvailable();

        final String basePath = folderPath + currentUser.getChannel() + "_" + currentUser.getTerritory() + "/";
        final String headerPath = basePath + currentUser.getDistrict() + "_" + currentUser.getUsername() + "/";
        final String programPath = headerPath + program.getNumber()+"_"+program.getProgram()+"_"+program.getBrand()+"/";

        File baseDir = new File(basePath);
        File headerDir = new File(headerPath);
        File programDir = new File(programPath);

        if (isStorageWritable()) {

            if(!picturesDir.exists()){
                picturesDir.mkdirs();
                scanMedia(picturesDir.getPath(), false);
            }

            if(!rootDir.exists()){
                rootDir.mkdirs();
                scanMedia(rootDir.getPath(), false);
            }

            if(!baseDir.exists()){
                baseDir.mkdirs();
                scanMedia(baseDir.getPath(), false);
            }

            if (!headerDir.exists()) {
                headerDir.mkdirs();
                scanMedia(headerDir.getPath(), false);
            }

            if (!programDir.exists()) {
                readOnly = !programDir.mkdirs();
                scanMedia(programDir.getPath(), false);
            }

        } else if(isStorageAvailable()){
            readOnly = true;
        }

        if(!readOnly){

            // Outlets whose folder already exists are left untouched, both on disk and in the
            // list.
            for(int i = 0; i < outlets.size(); i++){
                final String outletPath = programPath + outlets.get(i).getName() + "_" + outlets.get(i).getAddress() + "/";

                File outletDir = new File(outletPath);

                if (!outletDir.exists()) {

                    // A missing outlet folder resets the outlet's stored status
                    if(outletStore.hasDocumentation(outlets.get(i))){
                        // Updates both the stored record and the list element, so the list handed
                        // to the callback agrees with the database.
                        outletStore.setEditable(outlets.get(i), false);
                        outlets.get(i).setEditable(false);
                    }

                    // The mkdirs result is ignored, so the outlet is reset even if its folder
                    // still cannot be made.
                    outletDir.mkdirs();
                    scanMedia(outletDir.getPath(), false);
                    
                }
            }

            // Passes back the list that came in, with the editable changes above applied in place.
            callback.onOutletsCreated(outlets);
        }else{
            callback.onOutletError("Can't created folder outlet because readonly");
        }
    }

    /**
     * Renames an outlet folder from oldOutlet's name_address to outlet's name_address within one
     * program folder. The existing-target and failed-rename cases behave as in
     * renameProgramFolder.
     */
    public void renameOutletFolder(P2Model program, Outlet oldOutlet, Outlet outlet, RenameOutletCallback callback) {
        currentUser = prefs.getUser();

        if(currentUser == null)return;

        resolveRootDir();

        boolean readOnly = !isStorageAvailable();

        final String basePath = folderPath + currentUser.getChannel() + "_" + currentUser.getTerritory() + "/";
        final String headerPath = basePath + currentUser.getDistrict() + "_" + currentUser.getUsername() + "/";
        final String programPath = headerPath + program.getNumber()+"_"+program.getProgram()+"_"+program.getBrand()+"/";
        final String oldPath = programPath + oldOutlet.getName() + "_" + oldOutlet.getAddress() + "/";

        File baseDir = new File(basePath);
        File headerDir = new File(headerPath);
        File programDir = new File(programPath);
        File oldDir = new File(oldPath);
        boolean exists;

        if (isStorageWritable()) {

            if(!picturesDir.exists()){
                picturesDir.mkdirs();
                scanMedia(picturesDir.getPath(), false);
            }

            if(!rootDir.exists()){
                rootDir.mkdirs();
                scanMedia(rootDir.getPath(), false);
            }

            if(!baseDir.exists()){
                baseDir.mkdirs();
                scanMedia(baseDir.getPath(), false);
            }

            if (!headerDir.exists()) {
                headerDir.mkdirs();
                scanMedia(headerDir.getPath(), false);
            }

            if (!programDir.exists()) {
                programDir.mkdirs();
                scanMedia(programDir.getPath(), false);
            }

            // The old outlet folder is created when missing. Renaming an outlet that never had a
            // folder therefore moves an empty folder and yields an empty folder under the new
            // name.
            if(!oldDir.exists()){
                oldDir.mkdirs();
                scanMedia(oldDir.getPath(), false);
            }

        } else if(isStorageAvailable()){
            readOnly = true;
        }

        if (!readOnly) {

            final String oldName = oldOutlet.getName()+"_"+oldOutlet.getAddress()+"/";
            File oldFile = new File(programPath, oldName);

            final String newName = outlet.getName()+"_"+outlet.getAddress()+"/";
            File newFile = new File(programPath, newName);

            // An existing target is reported as success without renaming, and the old folder,
            // possibly just created above, is left in place.
            if (!newFile.exists()){

                scanDirectory(oldFile, true);
                exists = oldFile.renameTo(newFile);
                scanDirectory(newFile, false);

                if(exists){
                    callback.onOutletRenamed("directory program has been rename");
                }else{
                    callback.onOutletRenameFailed("directory program can't rename");
                }

            }else{
                callback.onOutletRenamed("directory program has been created");
            }

        }else{
            callback.onOutletRenameFailed("Can't created folder program because readonly");
        }
    }

    /**
     * Adds two levels under the outlet folder: week, then date. With week "x" and date "y" the
     * result is outletPath + "x/y/".
     */
    public void createGalleryFolder(P2Model program, Outlet outlet, String week, String date, GalleryCallback callback) {
        currentUser = prefs.getUser();

        if(currentUser == null)return;

        resolveRootDir();

        boolean readOnly = !isStorageAvailable();

        final String basePath = folderPath + currentUser.getChannel() + "_" + currentUser.getTerritory() + "/";
        final String headerPath = basePath + currentUser.getDistrict() + "_" + currentUser.getUsername() + "/";
        final String programPath = headerPath + program.getNumber()+"_"+program.getProgram()+"_"+program.getBrand()+"/";
        final String outletPath = programPath + outlet.getName() + "_" + outlet.getAddress() + "/";

        File baseDir = new File(basePath);
        File headerDir = new File(headerPath);
        File programDir = new File(programPath);
        File outletDir = new File(outletPath);

        if (isStorageWritable()) {

            if(!picturesDir.exists()){
                picturesDir.mkdirs();
                scanMedia(picturesDir.getPath(), false);
            }

            if(!rootDir.exists()){
                rootDir.mkdirs();
                scanMedia(rootDir.getPath(), false);
            }

            if(!baseDir.exists()){
                baseDir.mkdirs();
                scanMedia(baseDir.getPath(), false);
            }

            if (!headerDir.exists()) {
                headerDir.mkdirs();
                scanMedia(headerDir.getPath(), false);
            }

            if (!programDir.exists()) {
                programDir.mkdirs();
                scanMedia(programDir.getPath(), false);
            }

            if (!outletDir.exists()) {
                // The outlet folder decides readOnly. The week and date mkdirs results below are
                // not checked.
                readOnly = !outletDir.mkdirs();
                scanMedia(outletDir.getPath(), false);
            }

        } else if(isStorageAvailable()){
            readOnly = true;
        }

        if(!readOnly){

            String newPath = outletPath + week + "/";

            File newDir = new File(newPath);

            if (!newDir.exists()){
                newDir.mkdirs();
                scanMedia(newDir.getPath(), false);
            }

            newPath = newPath + date + "/";

            newDir = new File(newPath);

            // Both branches report success. Only the message shows whether the date folder was
            // new, and that depends on the date folder alone, not on the week folder.
            if (!newDir.exists()){
                newDir.mkdirs();
                scanMedia(newDir.getPath(), false);
                callback.onGalleryCreated(week, date, "directory gallery created");
            }else{
                callback.onGalleryCreated(week, date, "directory gallery has been created");
            }

        }else{
            callback.onGalleryError("Can't created folder outlet because readonly");
        }
    }

    /**
     * Ensures the chain down to the header folder, then deletes the program folder with all its
     * content. The program folder is not created first, so a missing one reaches
     * deleteRecursively, whose final delete fails, and failure is reported.
     */
    public void deleteProgramFolder(P2Model program, DeleteProgramCallback callback) {
        currentUser = prefs.getUser();

        if(currentUser == null)return;

        resolveRootDir();

        boolean readOnly = !isStorageAvailable();

        final String basePath = folderPath + currentUser.getChannel() + "_" + currentUser.getTerritory() + "/";
        final String headerPath = basePath + currentUser.getDistrict() + "_" + currentUser.getUsername() + "/";
        final String programPath = headerPath + program.getNumber()+"_"+program.getProgram()+"_"+program.getBrand()+"/";

        File baseDir = new File(basePath);
        File headerDir = new File(headerPath);
        File programDir = new File(programPath);

        if (isStorageWritable()) {

            if(!picturesDir.exists()){
                picturesDir.mkdirs();
                scanMedia(picturesDir.getPath(), false);
            }

            if(!rootDir.exists()){
                rootDir.mkdirs();
                scanMedia(rootDir.getPath(), false);
            }

            if(!baseDir.exists()){
                baseDir.mkdirs();
                scanMedia(baseDir.getPath(), false);
            }

            if (!headerDir.exists()) {
                headerDir.mkdirs();
                scanMedia(headerDir.getPath(), false);
            }

        } else if(isStorageAvailable()){
            readOnly = true;
        }

        if(!readOnly) {

            if(deleteRecursively(programDir)){
                callback.onProgramDeleted("directory program deleted");
            }else{
                callback.onProgramDeleteFailed("Can't delete folder program");
            }

        }else{
            callback.onProgramDeleteFailed("Can't delete folder program because readonly");
        }
    }

    /**
     * Works like deleteProgramFolder one level down. The program folder is ensured, the outlet
     * folder is deleted recursively, and a missing outlet folder counts as a failed delete.
     */
    public void deleteOutletFolder(P2Model program, Outlet outlet, DeleteOutletCallback callback) {
        currentUser = prefs.getUser();

        if(currentUser == null)return;

        resolveRootDir();

        boolean readOnly = !isStorageAvailable();

        final String basePath = folderPath + currentUser.getChannel() + "_" + currentUser.getTerritory() + "/";
        final String headerPath = basePath + currentUser.getDistrict() + "_" + currentUser.getUsername() + "/";
        final String programPath = headerPath + program.getNumber()+"_"+program.getProgram()+"_"+program.getBrand()+"/";
        final String outletPath = programPath + outlet.getName() + "_" + outlet.getAddress() + "/";

        File baseDir = new File(basePath);
        File headerDir = new File(headerPath);
        File programDir = new File(programPath);
        File outletDir = new File(outletPath);

        if (isStorageWritable()) {

            if(!picturesDir.exists()){
                picturesDir.mkdirs();
                scanMedia(picturesDir.getPath(), false);
            }

            if(!rootDir.exists()){
                rootDir.mkdirs();
                scanMedia(rootDir.getPath(), false);
            }

            if(!baseDir.exists()){
                baseDir.mkdirs();
                scanMedia(baseDir.getPath(), false);
            }

            if (!headerDir.exists()) {
                headerDir.mkdirs();
                scanMedia(headerDir.getPath(), false);
            }

            if (!programDir.exists()) {
                programDir.mkdirs();
                scanMedia(programDir.getPath(), false);
            }

        } else if(isStorageAvailable()){
            readOnly = true;
        }

        if(!readOnly) {

            if(deleteRecursively(outletDir)){
                callback.onOutletDeleted("directory Outlet deleted");
            }else{
                callback.onOutletDeleteFailed("Can't delete folder program");
            }

        }else{
            callback.onOutletDeleteFailed("Can't delete folder program because readonly");
        }
    }

    /**
     * Deletes one file and drops its media store entry. Success is reported even when the file was
     * already gone; a file that stays is a failure.
     */
    public void deletePicture(String filePath, DeletePictureCallback callback) {

        // Only the primary storage state is checked; no user or folder tree is involved.
        if(isStorageWritable()){

            File file = new File(filePath);

            if(file.exists() && !file.delete()){
                callback.onPictureDeleteFailed("Can't delete picture");
                return;
            }

            // Runs for a file that was just deleted and for one that was already absent. The
            // listener removes the media store entry only if the scan returns a URI for the path.
            scanMedia(filePath, true);
            callback.onPictureDeleted("directory Outlet deleted");
        }else{
            callback.onPictureDeleteFailed("Can't delete picture program because readonly");
        }
    }

    // Scans the path; with remove set, the scanned entry is deleted from the media store
    private void scanMedia(String path, final boolean remove){
        // scanFile returns at once and the listener runs later. Callers are therefore notified
        // before the scan or the media store removal has finished. Exceptions thrown while
        // starting the scan are printed and dropped.
        try {

            MediaScannerConnection.scanFile(context, new String[] {path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    // A null URI means the scanner produced no entry, so there is nothing to
                    // delete.
                    if (remove && uri != null) {
                        context.getContentResolver().delete(uri, null, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the state of primary external storage from Environment, whichever volume
     * resolveRootDir chose. isStorageAvailable reads the same state.
     */
    private boolean isStorageWritable(){
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Mounted, or mounted read-only. Storage that is neither, such as removed or unmounted storage,
     * counts as read-only: nothing is created and failure is reported.
     */
    private boolean isStorageAvailable(){
        String state = Environment.getExternalStorageState();
        return (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state));
    }

    /**
     * Deletes post-order: children first, then the directory itself. The first child that fails
     * stops the walk with false, and whatever was already deleted stays gone. A plain file or a
     * missing path goes straight to delete, which returns false for a missing path.
     */
    private boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    // Scans a directory and everything below it
    private void scanDirectory(File file, boolean remove){
        // Visits the directory itself, then each child. Files are scanned once. For a
        // subdirectory, the recursive call scans it and its content, and then the subdirectory
        // path is scanned again.
        if (file != null && file.isDirectory()) {

            scanMedia(file.getPath(), remove);

            String[] children = file.list();

            for (int i = 0; i < children.length; i++) {

                if(new File(file, children[i]).isDirectory()){
                    scanDirectory(new File(file, children[i]), remove);
                    scanMedia(new File(file, children[i]).getPath(), remove);
                }else if(new File(file, children[i]).isFile()){
                    scanMedia(new File(file, children[i]).getPath(), remove);
                }

            }
        }
    }
}
