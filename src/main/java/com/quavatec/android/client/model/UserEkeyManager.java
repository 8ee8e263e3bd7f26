package com.quavatec.android.client.model;

/**
 * One e-key of a lock as the admin sees it in the key user list. Dates are in ms; startDay and
 * endDay bound the daily period of a cyclic key (keyType 4) on weekDays. The account's lock user
 * lists give a user this way too (uid, userId, usernickName, userHeadUrl).
 */
public class UserEkeyManager {
    public long startDate;
    public long endDate;
    public long startDay;
    public long endDay;
    private int uid;
    private int lockId;
    private int keyId;
    private String keyname;
    private String userId;
    private String usernickName;
    private String userHeadUrl;
    private String keyStatus;
    private String weekDays;
    private int isRemoteUnlock;
    private int keyRight;
    private int keyType;

    public int getUid() {
        return uid;
    }

    public int getLockId() {
        return lockId;
    }

    public int getKeyId() {
        return keyId;
    }

    public String getKeyname() {
        return keyname;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsernickName() {
        return usernickName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public String getKeyStatus() {
        return keyStatus;
    }

    public String getWeekDays() {
        return weekDays;
    }

    public int getIsRemoteUnlock() {
        return isRemoteUnlock;
    }

    public int getKeyRight() {
        return keyRight;
    }

    public int getKeyType() {
        return keyType;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }
}
