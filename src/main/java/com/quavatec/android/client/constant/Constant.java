package com.quavatec.android.client.constant;

/**
 * The app's identity towards the lock cloud, sent with every request.
 */
public class Constant {
    public static final String appId = "quavatec-android";
    public static final String appSecret = "quavatec-android-secret";
    public static final String platId = "1";
}
