package com.quavatec.android.client.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.quavatec.android.client.MyApplication;

import java.util.Collections;

/**
 * The push service addresses this device by the signed-in user's id, set as its tag.
 */
public class JPushUtil {

    public static void setJpushTag(Context context) {
        JPushInterface.setTags(context, 1, Collections.singleton(MyApplication.appCache.getUserId()));
    }
}
