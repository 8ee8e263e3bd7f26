package com.quavatec.android.client.model;

/**
 * A lock's passage mode as ApiService.getPassageMode answers it: passageMode 1 on, 2 off; on the
 * weekDays (a JSON array, 1 Monday to 7 Sunday), all day (isAllDay 1) or from startDate to endDate
 * (minutes of the day).
 */
public class PassageModeObj extends Error {
    public int passageMode, startDate, endDate, isAllDay;
    public String weekDays;
}
