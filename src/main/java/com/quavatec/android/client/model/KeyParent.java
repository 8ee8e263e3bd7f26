/*
 * Groups virtual keys under a name and an id for display. The key list can be held in memory
 * through the mDoorKeyList accessors or read fresh from the database with getKeyListForKeyGroup.
 * The two are not linked, so setting one does not change the other.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

public class KeyParent implements Serializable{
    private String groupName;
    private boolean isNoGroup;
    private int groupId;
    private List<VirtualKey> mDoorKeyList;

    public List<VirtualKey> getmDoorKeyList() {
        return mDoorKeyList;
    }

    public void setmDoorKeyList(List<VirtualKey> mDoorKeyList) {
        this.mDoorKeyList = mDoorKeyList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isNoGroup() {
        return isNoGroup;
    }

    public void setNoGroup(boolean noGroup) {
        isNoGroup = noGroup;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    // get the keys that belong to this group
    public List<VirtualKey> getKeyListForKeyGroup() {
        // Runs a LitePal query on every call, matching the groupid column against groupId as a
        // string. With the default id of 0, it returns the keys stored with groupid 0.
        return DataSupport.where("groupid=?", String.valueOf(groupId)).find(VirtualKey.class);
    }
}
