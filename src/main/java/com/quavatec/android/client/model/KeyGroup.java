package com.quavatec.android.client.model;

import org.litepal.crud.DataSupport;

/**
 * A LitePal row: a named group of the user's keys (groupId as on the server, uid the owner).
 * id is left for LitePal to assign.
 */
public class KeyGroup extends DataSupport {
    private int id;
    private int groupId;
    private String groupName;
    private String uid;

    public int getId() {
        return id;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getUid() {
        return uid;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
