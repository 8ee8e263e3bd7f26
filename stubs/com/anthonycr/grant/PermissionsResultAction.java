/*
 * Stand-in for the run-time permission library com.anthonycr.grant (not served): what to do once
 * all the requested permissions are granted, or when one is denied.
 */
package com.anthonycr.grant;

import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

public abstract class PermissionsResultAction {

    final Set<String> waiting = new HashSet<>();

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    /** Takes the answer for one permission; true once this action has been called back. */
    boolean onResult(String permission, int result) {
        if (!waiting.remove(permission)) {
            return false;
        }
        if (result != PackageManager.PERMISSION_GRANTED) {
            waiting.clear();
            onDenied(permission);
            return true;
        }
        if (waiting.isEmpty()) {
            onGranted();
            return true;
        }
        return false;
    }
}
