/*
 * Describes one staff member. Only staffName has a setter, so the name is the one field that can
 * be changed in place.
 */
package com.quavatec.android.client.model;

/**
 * A staff member of an attendance company.
 */
public class Staff {
    private int staffId;
    private String staffName;
    private int attendanceType;
    private String attendanceWay;
    /**
     * Equals the departmentId of the Department this staff member belongs to.
     */
    private int departmentId;

    public int getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public int getAttendanceType() {
        return attendanceType;
    }

    public String getAttendanceWay() {
        return attendanceWay;
    }

    public int getDepartmentId() {
        return departmentId;
    }
}
