/*
 * Serializable record of one fingerprint entry on a lock, with its validity window, status and
 * result fields. Every field is public, so the appDate getter and setter are an extra way in, not
 * the only one.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;

public class FRInfo implements Serializable{
    public long appDate;
    public int lockId;
    public String userId;
    public int fingerprintId;
    public String fingerprintName;
    public String fingerprintNumber;
    public long startDate;
    public long endDate;
    public int recordType;
    public int status;
    public long createDate;
    public String nickName;
    public int success;
    public String nbErrorMsg;

    public long getAppDate() {
        return appDate;
    }

    public void setAppDate(long appDate) {
        this.appDate = appDate;
    }
}
