/*
 * Stores, through LitePal, a password string and a sequence string for each of seven durations:
 * ten minutes and one, two, three, four, five and seven days. Each pwd field pairs with the seq
 * field of the same duration. Every accessor reads or writes one field without conversion, so
 * unset values stay null.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class KeyPassword extends DataSupport implements Serializable {
    /**
     * LitePal maps each field name to a column name, so renaming any of these fields changes the
     * stored schema.
     */
    private String ten_minutes_pwd;
    private String ten_minutes_seq;
    /**
     * One-day pair. As with every pair here, only the naming ties the pwd and seq fields together.
     */
    private String one_day_pwd;
    private String one_day_seq;
    private String two_days_pwd;
    private String two_days_seq;
    private String three_days_pwd;
    private String three_days_seq;
    private String four_dyas_pwd;//the pwd of four dyas
    /**
     * The four-day seq field is spelled days, while its pwd partner is spelled dyas. Code that
     * builds field or column names from the duration has to handle both spellings.
     */
    private String four_days_seq;
    private String five_days_pwd;
    private String five_days_seq;
    /**
     * There is no six-day pair; the durations jump from five to seven days.
     */
    private String seven_days_pwd;
    private String seven_days_seq;

    public String getTen_minutes_pwd() {
        return ten_minutes_pwd;
    }

    public void setTen_minutes_pwd(String ten_minutes_pwd) {
        this.ten_minutes_pwd = ten_minutes_pwd;
    }

    public String getTen_minutes_seq() {
        return ten_minutes_seq;
    }

    public void setTen_minutes_seq(String ten_minutes_seq) {
        this.ten_minutes_seq = ten_minutes_seq;
    }


    public String getOne_day_pwd() {
        return one_day_pwd;
    }

    public void setOne_day_pwd(String one_day_pwd) {
        this.one_day_pwd = one_day_pwd;
    }

    public String getOne_day_seq() {
        return one_day_seq;
    }

    public void setOne_day_seq(String one_day_seq) {
        this.one_day_seq = one_day_seq;
    }

    public String getTwo_days_pwd() {
        return two_days_pwd;
    }

    public void setTwo_days_pwd(String two_days_pwd) {
        this.two_days_pwd = two_days_pwd;
    }

    public String getTwo_days_seq() {
        return two_days_seq;
    }

    public void setTwo_days_seq(String two_days_seq) {
        this.two_days_seq = two_days_seq;
    }

    public String getThree_days_pwd() {
        return three_days_pwd;
    }

    public void setThree_days_pwd(String three_days_pwd) {
        this.three_days_pwd = three_days_pwd;
    }

    public String getThree_days_seq() {
        return three_days_seq;
    }

    public void setThree_days_seq(String three_days_seq) {
        this.three_days_seq = three_days_seq;
    }

    /**
     * The accessor names keep the dyas spelling of the field they wrap.
     */
    public String getFour_dyas_pwd() {
        return four_dyas_pwd;
    }

    public void setFour_dyas_pwd(String four_dyas_pwd) {
        this.four_dyas_pwd = four_dyas_pwd;
    }

    public String getFour_days_seq() {
        return four_days_seq;
    }

    public void setFour_days_seq(String four_days_seq) {
        this.four_days_seq = four_days_seq;
    }

    public String getFive_days_pwd() {
        return five_days_pwd;
    }

    public void setFive_days_pwd(String five_days_pwd) {
        this.five_days_pwd = five_days_pwd;
    }

    public String getFive_days_seq() {
        return five_days_seq;
    }

    public void setFive_days_seq(String five_days_seq) {
        this.five_days_seq = five_days_seq;
    }

    public String getSeven_days_pwd() {
        return seven_days_pwd;
    }

    public void setSeven_days_pwd(String seven_days_pwd) {
        this.seven_days_pwd = seven_days_pwd;
    }

    public String getSeven_days_seq() {
        return seven_days_seq;
    }

    public void setSeven_days_seq(String seven_days_seq) {
        this.seven_days_seq = seven_days_seq;
    }
}
