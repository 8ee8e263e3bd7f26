package com.quavatec.android.client.model;

/**
 * One contact picked from the phone book.
 */
public class PhoneInfo {
    public String name;
    public String number;
}
