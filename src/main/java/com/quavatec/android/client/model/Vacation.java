/*
 * A plain holder for one holiday: the name, start and end come in through the constructor and are
 * only read back by the getters.
 */
package com.quavatec.android.client.model;

/**
 * A holiday of an attendance company; fillClassDate is the make-up working day.
 */
public class Vacation {
    /**
     * Never assigned in this class, so getVacationId returns 0 and getFillClassDate returns null
     * unless something outside the class fills these fields.
     */
    private int vacationId;
    private String vacationName;
    private long vacationStartDate;
    private long vacationEndDate;
    private String fillClassDate;

    public Vacation(String vacationName, long vacationStartDate, long vacationEndDate) {
        this.vacationName = vacationName;
        this.vacationStartDate = vacationStartDate;
        this.vacationEndDate = vacationEndDate;
    }

    public int getVacationId() {
        return vacationId;
    }

    public String getVacationName() {
        return vacationName;
    }

    public long getVacationStartDate() {
        return vacationStartDate;
    }

    public long getVacationEndDate() {
        return vacationEndDate;
    }

    public String getFillClassDate() {
        return fillClassDate;
    }
}
