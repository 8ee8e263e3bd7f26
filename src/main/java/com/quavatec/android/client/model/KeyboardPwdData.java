package com.quavatec.android.client.model;

import org.litepal.crud.DataSupport;

/**
 * A LitePal row: the passcode data (pwdInfo, timestamp) of a lock, queued until it is uploaded
 * to /keyboardPwd/reset. id is left for LitePal to assign.
 */
public class KeyboardPwdData extends DataSupport {
    private int id;
    private int operatorUid;
    private int lockId;
    private String lockMac;
    private String pwdInfo;
    private long timestamp;

    public int getId() {
        return id;
    }

    public int getOperatorUid() {
        return operatorUid;
    }

    public void setOperatorUid(int operatorUid) {
        this.operatorUid = operatorUid;
    }

    public int getLockId() {
        return lockId;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public String getLockMac() {
        return lockMac;
    }

    public void setLockMac(String lockMac) {
        this.lockMac = lockMac;
    }

    public String getPwdInfo() {
        return pwdInfo;
    }

    public void setPwdInfo(String pwdInfo) {
        this.pwdInfo = pwdInfo;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
