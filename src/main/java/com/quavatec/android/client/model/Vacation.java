package com.quavatec.android.client.model;

/**
 * A holiday of an attendance company; fillClassDate is the make-up working day.
 */
public class Vacation {
    private int vacationId;
    private String vacationName;
    private long vacationStartDate;
    private long vacationEndDate;
    private String fillClassDate;

    public int getVacationId() {
        return vacationId;
    }

    public void setVacationId(int vacationId) {
        this.vacationId = vacationId;
    }

    public String getVacationName() {
        return vacationName;
    }

    public void setVacationName(String vacationName) {
        this.vacationName = vacationName;
    }

    public long getVacationStartDate() {
        return vacationStartDate;
    }

    public void setVacationStartDate(long vacationStartDate) {
        this.vacationStartDate = vacationStartDate;
    }

    public long getVacationEndDate() {
        return vacationEndDate;
    }

    public void setVacationEndDate(long vacationEndDate) {
        this.vacationEndDate = vacationEndDate;
    }

    public String getFillClassDate() {
        return fillClassDate;
    }

    public void setFillClassDate(String fillClassDate) {
        this.fillClassDate = fillClassDate;
    }
}
