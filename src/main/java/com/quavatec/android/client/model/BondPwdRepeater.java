/*
 * Stores, through LitePal, one bond password for each operator and lock pair, all three kept as
 * strings, plus an int id.
 */
package com.quavatec.android.client.model;

import org.litepal.crud.DataSupport;

public class BondPwdRepeater extends DataSupport{
    /**
     * LitePal treats a field named id as the table's primary key and fills it in when the row is
     * saved.
     */
    private int id;
    private String operatorUid;
    private String lockId;
    private String bondPassword;

    public BondPwdRepeater() {
    }

    /**
     * Sets every field except id, which stays 0 until the row is saved or setId is called.
     */
    public BondPwdRepeater(String operatorUid, String lockId, String bondPassword) {
        this.operatorUid = operatorUid;
        this.lockId = lockId;
        this.bondPassword = bondPassword;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOperatorUid() {
        return operatorUid;
    }

    public void setOperatorUid(String operatorUid) {
        this.operatorUid = operatorUid;
    }

    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public String getBondPassword() {
        return bondPassword;
    }

    public void setBondPassword(String bondPassword) {
        this.bondPassword = bondPassword;
    }
}
