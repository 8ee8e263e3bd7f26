/*
 * Static helpers that read the package name, locale, app version, device model, OS release and
 * last known location, plus format checks for digits and e-mail. The forms without arguments use
 * the application context from MyApplication.
 */
package com.quavatec.android.client.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import com.quavatec.android.client.MyApplication;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Facts about the app and the phone that the requests carry.
 */
public class AppUtil {

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Language and country run together, such as "zhCN" or "enUS".
     */
    public static String getLocaleLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getLanguage() + locale.getCountry();
    }

    /**
     * @deprecated use {@link #getAppVersion()}
     */
    @Deprecated
    public static String getAppVersion(Context context) {
        try {
            // Flag 0 requests no extra package details, since only versionName is used. A failed
            // lookup gives an empty string rather than null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    public static String getAppVersion() {
        return getAppVersion(MyApplication.getContext());
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getDeviceSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The last location any provider knows, or null without one or without the permission.
     */
    public static Location getLocation() {
        LocationManager manager = (LocationManager) MyApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            // getProviders(true) lists only enabled providers, and the first one holding a cached
            // fix wins. That fix may be older than another provider's.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return null;
    }

    public static boolean isNumeric(String text) {
        // matches requires the whole text to fit, so "12a" fails, and "" fails because + needs at
        // least one digit.
        return text != null && Pattern.matches("[0-9]+", text);
    }

    public static boolean isEmail(String text) {
        return text != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", text);
    }
}
