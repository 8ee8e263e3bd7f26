/*
 * Stores one push message per row, with a getter and a setter for each field except two: operator
 * has only a setter and id only a getter. Rows are written through LitePal's DataSupport base.
 */
package com.quavatec.android.client.model;

import org.litepal.crud.DataSupport;

/**
 * A LitePal row: one push message. operator is the uid of the user it belongs to, messageId the
 * server's push id, type the push type and date its time in ms. id is left for LitePal to assign.
 */
public class Message extends DataSupport {
    /**
     * Only a getter exists, so this class never changes the row id.
     */
    private int id;
    private String operator;
    private int messageId;
    private int keyId;
    private int type;
    private String title;
    private String content;
    private String lockname;
    private String lockmac;
    private long startdate;
    private long enddate;
    private int battery;
    private long date;
    /**
     * A boolean field starts false, so a new message counts as unread until setReaded(true).
     */
    private boolean readed;

    public int getId() {
        return id;
    }

    /**
     * No getter exists, so this class never reads operator back.
     */
    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * messageId and id are separate values and must not be swapped when looking a message up.
     */
    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLockname() {
        return lockname;
    }

    public void setLockname(String lockname) {
        this.lockname = lockname;
    }

    public String getLockmac() {
        return lockmac;
    }

    public void setLockmac(String lockmac) {
        this.lockmac = lockmac;
    }

    public long getStartdate() {
        return startdate;
    }

    public void setStartdate(long startdate) {
        this.startdate = startdate;
    }

    public long getEnddate() {
        return enddate;
    }

    public void setEnddate(long enddate) {
        this.enddate = enddate;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isReaded() {
        // Returns false for a message that was never marked.
        return readed;
    }

    /**
     * Changes only this object; the stored row changes once the object is saved again.
     */
    public void setReaded(boolean readed) {
        this.readed = readed;
    }
}
