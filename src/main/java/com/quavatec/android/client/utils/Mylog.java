package com.quavatec.android.client.utils;

import android.util.Log;

/**
 * Info logging that the caller switches on or off.
 */
public class Mylog {

    public static void i(String tag, String msg, boolean enabled) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
