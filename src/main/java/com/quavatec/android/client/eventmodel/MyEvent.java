package com.quavatec.android.client.eventmodel;

import com.ttlock.bl.sdk.entity.Error;

/**
 * EventBus event with the result of a lock operation or a refresh request. flag 1 asks the user
 * to act on the lock (present the card or finger), 2 marks the operation finished; msg, point,
 * time and object carry the result.
 */
public class MyEvent {
    private EventOperator operator;
    private boolean success;
    private int flag;
    private String msg;
    private Error error;
    private Object object;
    private int point;
    private long time;

    public EventOperator getOperator() {
        return operator;
    }

    public void setOperator(EventOperator operator) {
        this.operator = operator;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
