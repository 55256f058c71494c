/*
 * Defines the callbacks between the open list's data source, presenter and fragment: a load
 * reports either a list of P2Model items or an error message, and the view exposes progress, items
 * and a warning.
 */
package id.co.sm.smcamera.openlist;

import id.co.sm.smcamera.core.model.P2Model;

import java.util.List;

public interface OpenListContract {

    interface DataSource {
        interface LoadCallback {

            void onSuccess(List<P2Model> items);

            void onError(String message);
        }
    }

    interface OpenListView {

        void showProgress();

        void hideProgress();

        void showItems(List<P2Model> items);

        void showWarning(String message);
    }
}
