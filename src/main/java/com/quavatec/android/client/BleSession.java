package com.quavatec.android.client;

import com.quavatec.android.client.enumtype.Operation;

/**
 * The Bluetooth operation a screen has staged for a lock (MyApplication.bleSession): what to do,
 * on which lock, and its values. MyApplication runs it when that lock connects, also when a scan
 * finds the lock; no is the card or fingerprint number (0: all of them), the sound state, the
 * freeze type (1 freeze, 2 unfreeze) or the remote control key; for a setting, its seconds or
 * state (passage mode: 1 on, 2 off, with the start and end minutes and the weekDays).
 */
public class BleSession {
    private Operation operation;
    private String lockmac;
    private long no;
    private long startDate;
    private long endDate;
    private String password;
    private String wristKey;
    private String weekDays;

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public String getLockmac() {
        return lockmac;
    }

    public void setLockmac(String lockmac) {
        this.lockmac = lockmac;
    }

    public long getNo() {
        return no;
    }

    public void setNo(long no) {
        this.no = no;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getWristKey() {
        return wristKey;
    }

    public void setWristKey(String wristKey) {
        this.wristKey = wristKey;
    }

    public String getWeekDays() {
        return weekDays;
    }

    public void setWeekDays(String weekDays) {
        this.weekDays = weekDays;
    }
}
