/*
 * Stores, through LitePal, an operator uid, a lock id and a lock flag position, plus an id. All
 * four are ints, and each is reached through a plain accessor pair.
 */
package com.quavatec.android.client.model;

import org.litepal.crud.DataSupport;

public class ResetEKeyData extends DataSupport {

    /**
     * LitePal uses a field named id as the primary key and fills it in on save.
     */
    private int id;
    private int lockFlagPos;
    private int lockId;
    private int operatorUid;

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

    public int getLockFlagPos() {
        return lockFlagPos;
    }

    public void setLockFlagPos(int lockFlagPos) {
        this.lockFlagPos = lockFlagPos;
    }
}
