/*
 * Supplies the move screen's view, fixed at construction, and builds a new SdCardMover from
 * preferences and a context on each call.
 */
package id.co.sm.smcamera.move;

import android.content.Context;
import id.co.sm.smcamera.settings.AppPreferences;

public class MoveModule {
    private MoveContract.MoveView view;

    public MoveModule(MoveContract.MoveView view) {
        this.view = view;
    }

    MoveContract.MoveView provideView() {
        return view;
    }

    SdCardMover provideMover(AppPreferences settings, Context context) {
        return new SdCardMover(settings, context);
    }
}
