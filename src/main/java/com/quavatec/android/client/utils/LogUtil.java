package com.quavatec.android.client.utils;

import android.util.Log;

/**
 * Debug logging under the caller's tag.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
