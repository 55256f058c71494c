/*
 * Groups the gallery's interfaces: the screen the presenter drives, the callbacks through which
 * file operations report results, and the row click listener. The file manager answers through the
 * callbacks, and the presenter turns each answer into calls on the view.
 */
package id.co.sm.smcamera.galeryoutlet;

import android.view.View;

import id.co.sm.smcamera.core.model.WeekDateGroup;

import java.util.List;

public interface GaleryOutletContract {

    interface GaleryView {

        void showImageMessage(String message);

        void showImages(List<String> images);

        void showFolderMessage(String message);

        void showFolders(List<WeekDateGroup> folders);

        /**
         * Shown when an image load starts and hidden when an image result or gallery error
         * arrives; folder results do not touch it.
         */
        void showLoading();

        void hideLoading();
    }

    interface FileOperations {

        interface ImageListCallback {
            void onImagesLoaded(List<String> images);

            void onImagesError(String message);
        }

        interface FolderListCallback {
            void onFoldersLoaded(List<WeekDateGroup> folders);

            void onFoldersError(String message);
        }

        /**
         * Declares no methods; clearCache accepts one but never calls back.
         */
        interface ClearCallback {
        }
    }

    interface ItemClickListener {
        void onItemClick(View v);
    }

}
