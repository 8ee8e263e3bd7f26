/*
 * Stores, through LitePal, a password change for one operator and lock, tagged with one of two
 * type codes.
 */
package com.quavatec.android.client.model;

import org.litepal.crud.DataSupport;

public class ModifyPwdData extends DataSupport {
    public static final int ADMIN_KEYBOARD_PWD = 1;
    public static final int DELETE_PWD = 2;
    /**
     * These fields are package-private, so code in this package can bypass the setters.
     */
    int id;
    int operatorUid;
    int lockId;
    String password;
    /**
     * Meant to hold ADMIN_KEYBOARD_PWD or DELETE_PWD, but the setter accepts any int.
     */
    int passwordType;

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

    public int getLockId() {
        return lockId;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPasswordType() {
        return passwordType;
    }

    public void setPasswordType(int passwordType) {
        this.passwordType = passwordType;
    }

    /**
     * Static getters that return the two type constants.
     */
    public static int getAdminKeyboardPwd() {
        return ADMIN_KEYBOARD_PWD;
    }

    public static int getDeletePwd() {
        return DELETE_PWD;
    }
}
