/*
 * Holds the bill's amounts as stored values. total is a field of its own, not a sum computed here.
 * errorCode and alert come from Error.
 */
package com.quavatec.android.client.model;

/**
 * Reply of /rentBill/detail: the items of one rent bill.
 */
public class BillDetail extends Error {
    /**
     * The fee fields are doubles, so sums of them can carry binary rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double rent;
    private double waterFee;
    private double electricityFee;
    private double gasFee;
    private double propertyManagementFee;
    private double broadbandFee;
    private double total;
    private String pointInfo;

    public double getRent() {
        return rent;
    }

    public double getWaterFee() {
        return waterFee;
    }

    public double getElectricityFee() {
        return electricityFee;
    }

    public double getGasFee() {
        return gasFee;
    }

    public double getPropertyManagementFee() {
        return propertyManagementFee;
    }

    public double getBroadbandFee() {
        return broadbandFee;
    }

    public double getTotal() {
        return total;
    }

    public String getPointInfo() {
        return pointInfo;
    }
}
