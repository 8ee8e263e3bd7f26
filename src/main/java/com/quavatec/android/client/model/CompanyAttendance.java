package com.quavatec.android.client.model;

import java.io.Serializable;

/**
 * An attendance company bound to a lock. companyIdForSciener 0 means the lock has none yet.
 * Work times are in ms; workDay lists the working days.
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

    public long getWorkStartTime() {
        return workStartTime;
    }

    public long getWorkEndTime() {
        return workEndTime;
    }
}
