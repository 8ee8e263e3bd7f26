/*
 * Stand-in for the lock SDK's LogUtil (com.ttlock.bl.sdk is not served): writes to android.util.Log
 * when the caller's debug flag is on.
 */
package com.ttlock.bl.sdk.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LockSDK";

    public static void d(String msg) {
        d(msg, true);
    }

    public static void d(String msg, boolean enabled) {
        if (enabled) Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg, boolean enabled) {
        if (enabled) Log.e(TAG, String.valueOf(msg));
    }

    public static void w(String msg, boolean enabled) {
        if (enabled) Log.w(TAG, String.valueOf(msg));
    }
}
