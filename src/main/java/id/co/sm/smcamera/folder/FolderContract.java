/*
 * Groups the callback interfaces that FolderManager uses to report each storage, folder, outlet,
 * gallery and picture operation. Most of them pair one success method with one failure method, and
 * both carry a message string. OutletCallback hands back the Outlet itself, OutletListCallback
 * hands back the outlet list, and GalleryCallback hands back the week and date.
 */
package id.co.sm.smcamera.folder;

import java.util.List;

import id.co.sm.smcamera.core.model.Outlet;

public interface FolderContract {

    /**
     * Declares no methods of its own. FolderManager implements it so that the nested types can be
     * named without the FolderContract.Callbacks prefix.
     */
    interface Callbacks {

        interface StorageCheckCallback {

            void onStorageReady();

            /**
             * checkStorage fills this message from a localized string resource, while
             * FolderManager passes fixed English text to every other failure method.
             */
            void onStorageError(String message);
        }

        interface CreateRootCallback {

            void onRootCreated(String message);

            void onRootCreateFailed(String message);
        }

        interface CreateHeaderCallback {

            void onHeaderCreated(String message);

            void onHeaderCreateFailed(String message);
        }

        interface CreateProgramCallback {

            void onProgramCreated(String message);

            void onProgramCreateFailed(String message);
        }

        interface ProgramListCallback {

            /**
             * Reported once for the whole batch in createProgramFolders, not once per program.
             */
            void onProgramsCreated(String message);

            void onProgramsError(String message);
        }

        interface RenameProgramCallback {

            void onProgramRenamed(String message);

            void onProgramRenameFailed(String message);
        }

        interface OutletCallback {

            void onOutletReady(Outlet outlet);

            void onOutletFailed(String reason);
        }

        interface OutletListCallback {

            /**
             * Receives the same list object passed to createOutletFolders, with the editable flag
             * of some entries possibly cleared.
             */
            void onOutletsCreated(List<Outlet> outlets);

            void onOutletError(String reason);
        }

        interface RenameOutletCallback {

            void onOutletRenamed(String message);

            void onOutletRenameFailed(String message);
        }

        interface GalleryCallback {

            /**
             * week and date are echoed back exactly as passed to createGalleryFolder.
             */
            void onGalleryCreated(String week, String date, String message);

            void onGalleryError(String reason);
        }

        interface DeleteOutletCallback {

            void onOutletDeleted(String message);

            void onOutletDeleteFailed(String message);
        }

        interface DeleteProgramCallback {

            void onProgramDeleted(String message);

            void onProgramDeleteFailed(String message);
        }

        interface DeletePictureCallback {

            void onPictureDeleted(String message);

            void onPictureDeleteFailed(String message);
        }
    }
}
