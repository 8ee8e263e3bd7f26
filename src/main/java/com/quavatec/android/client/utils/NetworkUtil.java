package com.quavatec.android.client.utils;

import com.quavatec.android.client.MyApplication;

/**
 * Whether the phone has a connected network, asked through the application context.
 */
public class NetworkUtil {

    public static boolean isNetConnected() {
        return com.ttlock.bl.sdk.util.NetworkUtil.isNetConnected(MyApplication.getContext());
    }
}
