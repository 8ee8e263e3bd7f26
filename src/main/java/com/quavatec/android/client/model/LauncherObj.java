package com.quavatec.android.client.model;

/**
 * Reply of /check/updateSplashScreen: the splash picture to show, its link and when to show it.
 * needUpdate 1 means a new picture; linkType 1 means a web link; dates in ms, duration in s.
 */
public class LauncherObj extends Error {
    private int needUpdate;
    private String url;
    private String linkUrl;
    private int linkType;
    private long startDate;
    private long endDate;
    private int duration;
    private long lastUpdateDate;

    public int getNeedUpdate() {
        return needUpdate;
    }

    public String getUrl() {
        return url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getDuration() {
        return duration;
    }

    public long getLastUpdateDate() {
        return lastUpdateDate;
    }
}
