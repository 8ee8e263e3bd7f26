/*
 * onCreate first calls getLauncher, whose callback rewrites the launcher fields in
 * MyApplication.appCache when the server reports new settings. It then calls startLauncher, which
 * reads those cached fields to pick the image, the click link and the delay. When the delay ends,
 * or when onClick runs, WelcomeActivity starts and this activity finishes. downloadPicture
 * prefetches a new image with Glide on the SDK thread pool, so a later start can load it from
 * Glide's cache.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityLoadingBinding;
import com.quavatec.android.client.model.LauncherObj;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.service.ThreadPool;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

/**
 * Splash screen. It shows the cached launcher image only inside its date window, then opens
 * WelcomeActivity (the guide on the first run, login after it) after a delay. It also refreshes
 * the cached launcher settings from the server.
 */
public class LoadingActivity extends Activity {
    private ActivityLoadingBinding binding;
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loading);
        getLauncher();
        startLauncher();
    }

    private void downloadPicture(final String url) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                Glide.with(LoadingActivity.this).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }
        });
    }

    private void getLauncher() {
        // When offline, no request is made and the cached settings stay as they are.
        if (!NetworkUtil.isNetConnected()) return;
        // The stored last update date goes with the request; the reply's needUpdate flag decides
        // whether the cache is rewritten.
        ScienerApi.getSplashScreen(MyApplication.appCache.getLauncherUpdateDate()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isSuccess, Object entity, Request request, @Nullable Response response) throws IOException, JSONException {

                LauncherObj launcherObj = GsonUtil.toObject(response.body().string(), LauncherObj.class);
                // Only errorCode 0 with needUpdate 1 rewrites the cache; any other reply leaves
                // every cached field untouched. The update date is written last, and it is the
                // value the next request sends.
                if (launcherObj.errorCode == 0 && launcherObj.getNeedUpdate() == 1) {
                    //下载图片
                    downloadPicture(launcherObj.getUrl());
                    MyApplication.appCache.setLauncherUrl(launcherObj.getUrl());
                    MyApplication.appCache.setLauncherLinkUrl(launcherObj.getLinkUrl());
                    MyApplication.appCache.setLauncherLinkType(launcherObj.getLinkType());
                    MyApplication.appCache.setLauncherStartDate(launcherObj.getStartDate());
                    MyApplication.appCache.setLauncherEndDate(launcherObj.getEndDate());
                    MyApplication.appCache.setLauncherDuration(launcherObj.getDuration());
                    MyApplication.appCache.setLauncherUpdateDate(launcherObj.getLastUpdateDate());
                }
            }
        });

    }

    private void goToWeb(String url) {
        // Any failure to open the link, such as no installed app that can view it, is swallowed
        // and the splash screen carries on.
        try {
            Intent action = new Intent();
            action.setAction(Intent.ACTION_VIEW);
            action.setData(Uri.parse(url));
            startActivity(action);
        } catch (Exception localException) {
        }
    }

    private void goToActivity(int millis) {
        // The Handler is created with no looper argument, so it posts to the calling thread, which
        // here is the main thread from onCreate.
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            public void run() {
                start_activity(WelcomeActivity.class);
                finish();
            }
        }, millis);


    }

    public void start_activity(Class open_class) {
        Intent intent = new Intent();
        intent.setClass(this, open_class);
        startActivity(intent);

    }

    private void startLauncher() {
        long startDate = MyApplication.appCache.getLauncherStartDate();
        long endDate = MyApplication.appCache.getLauncherEndDate();
        final String linkUrl = MyApplication.appCache.getLauncherLinkUrl();
        int linkType = MyApplication.appCache.getLauncherLinkType();
        String url = null;
        int duration = 1500;

        // Both bounds are strict, so a time exactly equal to the start or the end counts as
        // outside the window.
        if (startDate < System.currentTimeMillis() && endDate > System.currentTimeMillis()) {
            // The image opens the link through goToWeb only when the link type is 1 and a link is
            // set.
            if (linkType == 1 && !TextUtils.isEmpty(linkUrl)) {
                binding.ivLauncher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToWeb(linkUrl);
                    }
                });
            }
            // The cached duration is in seconds; for example, 3 gives a 3000 ms delay.
            duration = MyApplication.appCache.getLauncherDuration() * 1000;
            url = MyApplication.appCache.getLauncherUrl();
            binding.tvSkip.setVisibility(View.VISIBLE);
        }

        // Outside the window, url is still null, so the load cannot succeed and icon_launcher is
        // shown as the error image.
        Glide.with(this).load(url).centerCrop().error(R.mipmap.icon_launcher).into(binding.ivLauncher);
        goToActivity(duration);
    }

    /**
     * Skip goes on at once. The delayed start is removed in onDestroy.
     */
    public void onClick(View v) {
        // finish leads to onDestroy, which removes the delayed runnable, so WelcomeActivity is not
        // started a second time.
        start_activity(WelcomeActivity.class);
        finish();
    }


    protected void hideBottomUIMenu() {
        // API 12 to 18 pass View.GONE as the visibility flags. API 19 and up hide the navigation
        // and status bars in sticky immersive mode. API 11 and below change nothing.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            // Hide the status and navigation bars.
            int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(flags);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, including the
        // delayed start.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }
}
