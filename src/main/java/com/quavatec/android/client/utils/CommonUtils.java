/*
 * Every toast call funnels into show, which runs on the main thread and, for instant messages,
 * first cancels the toast shown before. The rest wraps TextUtils, the SDK's network and MD5
 * helpers, and a per-install id kept in SPUtils.
 */
package com.quavatec.android.client.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavatec.android.client.MyApplication;
import com.ttlock.bl.sdk.util.DigitUtil;

import java.util.UUID;

/**
 * Toasts, string checks, the device id and MD5.
 */
public class CommonUtils {

    /**
     * Created when the class loads, and it always targets the main looper whatever thread does the
     * loading.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The last instant toast. It is read and written only inside the Runnable, which always runs
     * on the main thread, so it needs no locking.
     */
    private static Toast instantToast;

    public static void showLongMessage(int resId) {
        // getText keeps any styling in the string resource, unlike getString in
        // showInstantMessage.
        showLongMessage(MyApplication.getContext(), MyApplication.getContext().getText(resId));
    }

    public static void showLongMessage(String msg) {
        showLongMessage(MyApplication.getContext(), msg);
    }

    public static void showLongMessage(final Context context, final CharSequence msg) {
        show(context, msg, Toast.LENGTH_LONG, false);
    }

    public static void showShortMessage(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, false);
    }

    /**
     * Replaces the message shown before by this one at once.
     */
    public static void showInstantMessage(int resId) {
        showInstantMessage(MyApplication.getContext().getString(resId));
    }

    public static void showInstantMessage(String msg) {
        show(MyApplication.getContext(), msg, Toast.LENGTH_SHORT, true);
    }

    /**
     * Toasts may be asked for from worker threads; they are always shown on the main thread.
     */
    private static void show(final Context context, final CharSequence msg, final int duration, final boolean instant) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                if (instant && instantToast != null) {
                    instantToast.cancel();
                }
                // The application context keeps the toast from holding on to an activity that may
                // finish before the toast disappears.
                Toast toast = Toast.makeText(context.getApplicationContext(), msg, duration);
                if (instant) {
                    instantToast = toast;
                }
                toast.show();
            }
        };
        // On the main thread the toast shows at once; from any other thread it is queued and shows
        // after the current main-thread work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        return com.ttlock.bl.sdk.util.NetworkUtil.isNetConnected(context);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isPad(Context context) {
        // The masked size class is compared by value: large and xlarge count as a pad, while small
        // and normal do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The id of this installation: made once and kept in SPUtils under "uniqueid", so the server
     * can tell this phone from others.
     */
    public static synchronized String getUUID(Context context) {
        // Synchronized so that two first calls at the same time can't each make and store a
        // different id.
        String uuid = (String) SPUtils.get(context, "uniqueid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            SPUtils.put(context, "uniqueid", uuid);
        }
        return uuid;
    }

    public static String toMD5(String text) {
        return DigitUtil.getMD5(text);
    }
}
