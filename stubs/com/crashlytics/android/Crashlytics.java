/*
 * Stand-in for the Crashlytics crash reporter, which no registry here serves. It keeps the calls
 * the app makes and writes each reported exception to the log instead of sending it.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Reported exception", throwable);
    }
}
