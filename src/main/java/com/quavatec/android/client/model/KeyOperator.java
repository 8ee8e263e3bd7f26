/*
 * Records one operation on a key as a key id, a Date and an int type code, stored through LitePal
 * and serializable.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;
import java.util.Date;

import org.litepal.crud.DataSupport;

public class KeyOperator extends DataSupport implements Serializable {
    private int keyid;
    /**
     * The getter returns the same Date instance the setter kept, so mutating it changes this
     * record.
     */
    private Date operatordate;
    private int operatortype;

    public int getKeyid() {
        return keyid;
    }

    public void setKeyid(int keyid) {
        this.keyid = keyid;
    }

    public Date getOperatordate() {
        return operatordate;
    }

    public void setOperatordate(Date operatordate) {
        this.operatordate = operatordate;
    }

    public int getOperatortype() {
        return operatortype;
    }

    public void setOperatortype(int operatortype) {
        this.operatortype = operatortype;
    }

}
