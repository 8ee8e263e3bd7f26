/*
 * Models a list of bill entries, each with an amount, an overdue flag, collection and payment
 * timestamps, a record id and a status code. The outer class only wraps the list and extends
 * Error. The nested ListBean is a plain bean with paired getters and setters and no logic of its
 * own.
 */
package com.quavatec.android.client.model;

import java.util.ArrayList;

public class Bill extends Error{
//    status: 1. wait to paid 2. already paid  3.offline paid

    public static final int STATUS_WAIT_TO_PAY = 1;
    public static final int STATUS_ALREADY_PAID = 2;
    public static final int STATUS_OFFLINE_PAID = 3;

    /**
     * Null until setList runs. getList hands back the same list object, so changes made through it
     * show up here.
     */
    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private double amount;
        private int isOverdue;
        private long rentCollectDate;
        private int rentCollectRecordId;
        private long rentPaidDate;
        private int status;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getRentCollectRecordId() {
            return rentCollectRecordId;
        }

        public void setRentCollectRecordId(int rentCollectRecordId) {
            this.rentCollectRecordId = rentCollectRecordId;
        }

        public int getIsOverdue() {
            return isOverdue;
        }

        public void setIsOverdue(int isOverdue) {
            this.isOverdue = isOverdue;
        }

        public long getRentCollectDate() {
            return rentCollectDate;
        }

        public void setRentCollectDate(long rentCollectDate) {
            this.rentCollectDate = rentCollectDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getRentPaidDate() {
            return rentPaidDate;
        }

        public void setRentPaidDate(long rentPaidDate) {
            this.rentPaidDate = rentPaidDate;
        }
    }
}
