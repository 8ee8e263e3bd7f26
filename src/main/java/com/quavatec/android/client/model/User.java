package com.quavatec.android.client.model;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * A LitePal row and the object AppCache keeps serialized: the logged-in account. asyncTime is the
 * time of the last key sync. id is left for LitePal to assign.
 */
public class User extends DataSupport implements Serializable {
    private int id;
    private String uid;
    private String account;
    private String nickname;
    private long asyncTime;

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getAsyncTime() {
        return asyncTime;
    }

    public void setAsyncTime(long asyncTime) {
        this.asyncTime = asyncTime;
    }
}
