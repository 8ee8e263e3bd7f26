package com.quavatec.android.client;

import android.app.Application;
import android.content.Context;

import com.quavatec.android.client.cache.AppCache;
import com.quavatec.android.client.utils.SPUtils;

import org.litepal.LitePal;

/**
 * The process singleton: the application context, the AppCache and the local database.
 */
public class MyApplication extends Application {

    public static AppCache appCache;

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appCache = new AppCache(this);
        LitePal.initialize(this);
    }

    /**
     * The server no longer accepts the session: the login state and the token are dropped, so the
     * next start asks for a login again.
     */
    public void logout() {
        appCache.setLogin(false);
        SPUtils.put(this, "isLogin", false);
        SPUtils.put(this, "access_token", "");
    }
}
