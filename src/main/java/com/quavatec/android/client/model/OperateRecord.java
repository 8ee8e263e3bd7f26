package com.quavatec.android.client.model;

import org.litepal.crud.DataSupport;

/**
 * A LitePal row: an operation log of a lock (lockId) read by the user uid, waiting for upload.
 * id is left for LitePal to assign.
 */
public class OperateRecord extends DataSupport {
    private int id;
    private int uid;
    private int lockId;

    public int getId() {
        return id;
    }
}
