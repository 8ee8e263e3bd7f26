package com.quavatec.android.client.model;

import java.io.Serializable;

/**
 * An attendance company bound to a lock. companyIdForSciener 0 means the lock has none yet.
 * Work times are in ms (their hour and minute count); workDay lists the working days, 1 (Monday)
 * to 7 (Sunday), separated by commas.
 */
public class CompanyAttendance extends Error implements Serializable {
    private int companyIdForSciener;
    private String companyForScienerName;
    private int lockId;
    private int attendanceType;
    private String workDay;
    private long workStartTime;
    private long workEndTime;

    public int getCompanyIdForSciener() {
        return companyIdForSciener;
    }

    public void setCompanyIdForSciener(int companyIdForSciener) {
        this.companyIdForSciener = companyIdForSciener;
    }

    public String getCompanyForScienerName() {
        return companyForScienerName;
    }

    public void setCompanyForScienerName(String companyForScienerName) {
        this.companyForScienerName = companyForScienerName;
    }

    public int getLockId() {
        return lockId;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public int getAttendanceType() {
        return attendanceType;
    }

    public String getWorkDay() {
        return workDay;
    }

    public void setWorkDay(String workDay) {
        this.workDay = workDay;
    }

    public long getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(long workStartTime) {
        this.workStartTime = workStartTime;
    }

    public long getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(long workEndTime) {
        this.workEndTime = workEndTime;
    }
}
