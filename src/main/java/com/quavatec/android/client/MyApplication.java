package com.quavatec.android.client;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.quavatec.android.client.cache.AppCache;
import com.quavatec.android.client.utils.SPUtils;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * The process singleton: the application context, the AppCache, the local database and the open
 * activities, the last resumed one on top.
 */
public class MyApplication extends Application {

    public static AppCache appCache;

    private static MyApplication instance;

    private final List<Activity> activityList = new ArrayList<>();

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
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityList.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                activityList.remove(activity);
                activityList.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityList.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public Activity getTopActivity() {
        return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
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

    /**
     * The user has left this phone (logged out, or logged in on another one): the session ends
     * here.
     */
    public void sendLogoutInfo() {
        logout();
    }

    /**
     * Finishes every open screen, so that the next one started is the only one.
     */
    public void finishAllActivitys() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
    }
}
