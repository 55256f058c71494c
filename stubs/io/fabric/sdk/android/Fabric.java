/*
 * Stand-in for the Fabric SDK start-up, which no registry here serves. It starts nothing and only
 * notes which kits the app hands it.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static void with(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i("Fabric", "Kit " + kit.getClass().getSimpleName() + " started as a stand-in");
        }
    }
}
