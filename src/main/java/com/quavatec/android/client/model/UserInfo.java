/*
 * latitude and longitude are public fields. The other fields are private and have only setters, so
 * nothing in this class reads them back.
 */
package com.quavatec.android.client.model;

/**
 * The device and app description sent as JSON with register and sync.
 */
public class UserInfo {
    /**
     * As plain doubles, both stay 0.0 when no location is ever set.
     */
    public double latitude;
    public double longitude;
    private String appVersion;
    private String deviceName;
    private String language;
    private String deviceSystemVersion;
    private String packageName;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDeviceSystemVersion(String deviceSystemVersion) {
        this.deviceSystemVersion = deviceSystemVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
