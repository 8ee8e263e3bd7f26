/*
 * Stand-in for the Bugtags crash and feedback service (not served): what the app reports is
 * written to the log.
 */
package com.bugtags.library;

import android.util.Log;

public class Bugtags {

    public static void setUserData(String key, String value) {
        Log.i("Bugtags", key + "=" + value);
    }

    public static void log(String message) {
        Log.i("Bugtags", String.valueOf(message));
    }
}
