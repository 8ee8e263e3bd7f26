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

    public int getOperatorUid() {
        return operatorUid;
    }

    public int getLockId() {
        return lockId;
    }

    public String getPwdInfo() {
        return pwdInfo;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
