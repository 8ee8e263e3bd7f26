package com.quavatec.android.client.model;

/**
 * What is read from a lock and sent by ScienerApi.uploadLockInfo; the lists are JSON text.
 */
public class LockInfo {
    public long lockDate;
    public int electricQuantity;
    public String modelNum;
    public String hardwareRevision;
    public String firmwareRevision;
    public String keyboardPwdList;
    public String identityCardList;
    public String fingerprintList;
    public String pwdInfo;
    public String timestamp;
}
