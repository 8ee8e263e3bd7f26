package com.quavatec.android.client;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * Retrofit answers enqueue() callbacks on the main thread when it finds itself on Android (java.vm.name
 * "Dalvik"); on the JVM it would call them on OkHttp's threads. This shadow gives the tests the phone's
 * behaviour (registered in robolectric.properties).
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class RetrofitOnMainThread {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
