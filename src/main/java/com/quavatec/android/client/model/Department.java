/*
 * A read-only pair of id and name. Staff points to it through its departmentId.
 */
package com.quavatec.android.client.model;

/**
 * A department of an attendance company.
 */
public class Department {
    private int departmentId;
    private String departmentName;

    public int getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }
}
