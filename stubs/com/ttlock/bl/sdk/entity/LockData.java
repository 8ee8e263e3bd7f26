/*
 * Stand-in for the lock SDK's LockData (com.ttlock.bl.sdk is not served): the data of one lock as
 * it is sent to the server when the lock is bound.
 */
package com.ttlock.bl.sdk.entity;

import com.ttlock.bl.sdk.util.GsonUtil;

public class LockData {
    public String lockName;
    public String lockMac;
    public String lockVersion;
    public String adminPwd;
    public String lockKey;
    public String noKeyPwd;
    public String deletePwd;
    public String pwdInfo;
    public String aesKeyStr;
    public String modelNum;
    public String hardwareRevision;
    public String firmwareRevision;
    public String nbNodeId;
    public String nbOperator;
    public String nbCardNumber;
    public String version;
    public String factoryDate;
    public String ref;
    public int lockFlagPos;
    public int specialValue;
    public int electricQuantity;
    public int nbRssi;
    public long timestamp;
    public long timezoneRawOffset;

    public String toJson() {
        return GsonUtil.toJson(this);
    }
}
