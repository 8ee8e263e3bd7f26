/*
 * Serializable record of one card entry on a lock, with its validity window, status and result
 * fields. All fields are public, so the appDate accessor pair is only one of two ways to reach
 * that value.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;

public class ICInfo implements Serializable {
    public int lockId;
    public String userId;
    public int cardId;
    public String cardName;
    public String cardNumber;
    public long startDate;
    public long endDate;
    public int recordType;
    public int status;
    public long createDate;
    public String nickName;
    public int success;
    public long appDate;
    public String nbErrorMsg;


    public long getAppDate() {
        return appDate;
    }

    public void setAppDate(long appDate) {
        this.appDate = appDate;
    }
}
