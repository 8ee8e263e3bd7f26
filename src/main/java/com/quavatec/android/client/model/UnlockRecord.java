/*
 * Stores through LitePal, and can serialize, one lock event. It records the operator and user, the
 * lock and key ids, a unique id, app and lock timestamps, an auto flag, a record type, battery
 * level, success and a realtime flag. Public int constants name the codes these fields are
 * compared against; the accessors do no checking.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class UnlockRecord extends DataSupport implements Serializable {
    //date
    public static final int DATE_RECORD = -1;
    /**
     * The negative codes -1 and -2 sit outside the positive event codes below.
     */
    public static final int DOOR_NOT_CLOSED = -2;

    /**
     * Values overlap between groups; for example, 1 is UNLOCK_SUCCESSED, APP_UNLOCK and AUTO. A
     * constant therefore only has meaning against the field it is compared with.
     */
    public static final int UNLOCK_FAILED = 0;
    public static final int UNLOCK_SUCCESSED = 1;

    /**
     * The event codes are not contiguous: 2, 3 and many other values have no constant here, so
     * stored records may carry codes not named in this class.
     */
    public static final int APP_UNLOCK = 1;
    public static final int PASSCODE_UNLOCK = 4;
    public static final int LOCKCAR_UP = 5;
    public static final int LOCKCAR_DOWN = 6;
    public static final int IC_UNLOCK = 7;
    public static final int FR_UNLOCK = 8;
    public static final int WRIST_UNLOCK = 9;
    public static final int KEY_UNLOCK = 10;
    public static final int APP_LOCK = 11;
    public static final int PLUG_UNLOCK = 12;

    public static final int ILLEGAL_UNLOCK = 29;
    public static final int DOOR_SENSOR_LOCK = 30;
    public static final int DOOR_SENSOR_UNLOCK = 31;

    public static final int FR_LOCK = 33;
    public static final int PASSCODE_LOCK = 34;
    public static final int IC_LOCK = 35;

    public static final int REMOTE_CONTROL_DEVICE = 37;

    public static final int LOCK_KEY_PRESSED = 47;
    public static final int SYSTEM_LOCK = 48;
    /**
     * 45 is declared after 47 and 48; only the value matters, not the declaration order.
     */
    public static final int TIME_OUT_LOCK = 45;

    public static final int AUTO = 1;
    public static final int MANUAL = 2;

    /**
     * Shares the value 2 with MANUAL.
     */
    public static final int CAR_FORCE = 2;

    public static final int UNLOCK_KEY_PRESSED = 46;

    /**
     * LitePal treats a field named id as the primary key.
     */
    private int id;
    private int operatorUid;
    private String userid;
    private int lockId;
    private int keyId;
    private int uniqueid;
    /**
     * Two separate timestamps are kept, appDate and lockDate; this class does not relate one to
     * the other.
     */
    private long appDate;
    private int isAutoUnlock;
    private int recordType;
    private int electricQuantity;
    private long lockDate;
    private int success;
    /**
     * Stored as an int rather than a boolean, like success and isAutoUnlock.
     */
    private int isRealtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOperatorUid() {
        return operatorUid;
    }

    public void setOperatorUid(int operatorUid) {
        this.operatorUid = operatorUid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getLockId() {
        return lockId;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public int getUniqueid() {
        return uniqueid;
    }

    public void setUniqueid(int uniqueid) {
        this.uniqueid = uniqueid;
    }

    public int getIsAutoUnlock() {
        return isAutoUnlock;
    }

    public void setIsAutoUnlock(int isAutoUnlock) {
        this.isAutoUnlock = isAutoUnlock;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getElectricQuantity() {
        return electricQuantity;
    }

    public void setElectricQuantity(int electricQuantity) {
        this.electricQuantity = electricQuantity;
    }


    public long getAppDate() {
        return appDate;
    }

    public void setAppDate(long appDate) {
        this.appDate = appDate;
    }

    public long getLockDate() {
        return lockDate;
    }

    public void setLockDate(long lockDate) {
        this.lockDate = lockDate;
    }

    public int getIsRealtime() {
        return isRealtime;
    }

    public void setIsRealtime(int isRealtime) {
        this.isRealtime = isRealtime;
    }
}
