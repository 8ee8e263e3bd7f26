/*
 * Stand-in for the lock SDK's SpecialValueUtil (com.ttlock.bl.sdk is not served). A lock's special
 * value is a bit set of constant.Feature bits; the test is symmetric, so either argument may be the
 * lock's value.
 */
package com.ttlock.bl.sdk.util;

public class SpecialValueUtil {

    public static boolean isSupportFeature(int specialValue, int feature) {
        return (specialValue & feature) != 0;
    }
}
