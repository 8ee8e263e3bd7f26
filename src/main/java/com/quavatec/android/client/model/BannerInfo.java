/*
 * Carries no setters. errorCode and alert come from Error, so a caller checks for errorCode 0
 * before it relies on these getters.
 */
package com.quavatec.android.client.model;

/**
 * Reply of /rentBill/getBannerInfo: the apartment company's banner and contact details.
 */
public class BannerInfo extends Error {
    private String bannerImgUrl;
    private String customerServiceTelephone;
    private String companyName;
    private String pointInfo;

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public String getCustomerServiceTelephone() {
        return customerServiceTelephone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPointInfo() {
        return pointInfo;
    }
}
