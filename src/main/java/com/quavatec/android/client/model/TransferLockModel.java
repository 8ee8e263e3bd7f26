/*
 * Holds a list of locks, each with a checked flag, plus a count of checked locks and response
 * fields. It builds the ids of the checked locks into a bracketed string.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;
import java.util.List;

public class TransferLockModel implements Serializable {
    public int checkedNum;
    public String alert;
    public int errorCode;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Requires list to be set. Walks the list and appends each checked id followed by a comma,
     * then swaps the last comma for a closing bracket. For example, ids 3 and 7 give [3,7]. With
     * nothing checked only [ is present, so a single ] is appended to give [].
     */
    public String getLockIdList(){//get the lockid list
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        for (ListBean bean : list){
            if (bean.checked){
                stringBuilder.append(String.valueOf(bean.getLockId()));
                stringBuilder.append(",");
            }
        }
        // replace the trailing comma, or just close the list when nothing is checked
        if (stringBuilder.charAt(stringBuilder.length()-1) == ',') {
            stringBuilder.replace(stringBuilder.length()-1,stringBuilder.length(),"]");
        } else {
            stringBuilder.append("]");
        }
        return stringBuilder.toString();
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    private List<ListBean> list;
    /**
     * Compares the counter, not the items' flags, so checkedNum must be updated whenever an item's
     * checked field changes.
     */
    public boolean isAllChecked(){
        return checkedNum == list.size();
    }

    public void setAllCheckStatus(boolean allCheck) {
        for (ListBean item : list){
            item.checked = allCheck;
        }
        // Sets the counter to the list size when every item is checked and to 0 otherwise, keeping
        // isAllChecked in step.
        checkedNum = allCheck ? getList() != null ? getList().size() : 0 : 0;
    }

    public static class ListBean implements Serializable{
        private String lockAlias;
        private int lockId;
        private LockVersion lockVersion;
        public boolean checked;

        public int getLockId() {
            return lockId;
        }

        public void setLockId(int lockId) {
            this.lockId = lockId;
        }

        public String getLockAlias() {
            return lockAlias;
        }

        public void setLockAlias(String lockAlias) {
            this.lockAlias = lockAlias;
        }

        public LockVersion getLockVersion() {
            return lockVersion;
        }

        public void setLockVersion(LockVersion lockVersion) {
            this.lockVersion = lockVersion;
        }


    }
}
