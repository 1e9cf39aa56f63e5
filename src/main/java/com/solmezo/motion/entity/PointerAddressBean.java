/*
 * Holds shipping and logistics details as plain fields with getters and setters. Every String
 * field starts as an empty string, and each String setter calls Intrinsics.checkNotNullParameter,
 * which throws on a null argument, so the String getters never return null. The boolean and long
 * fields start at false and 0 and accept any value.
 */
package com.solmezo.motion.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PointerAddressBean {
    /**
     * The empty-string defaults let callers read these fields before any setter runs without a
     * null check.
     */
    private String shippingName = "";
    private String shippingPhone = "";
    private String shippingAddress = "";
    private boolean shipped;
    /**
     * No check ties shippedTime to shipped, so it can be nonzero while shipped is false.
     */
    private long shippedTime;
    private String logisticsCompany = "";
    private String logisticsNumber = "";
    private long crtDate;

    public final long getCrtDate() {
        return this.crtDate;
    }

    public final String getLogisticsCompany() {
        return this.logisticsCompany;
    }

    public final String getLogisticsNumber() {
        return this.logisticsNumber;
    }

    public final boolean getShipped() {
        return this.shipped;
    }

    public final long getShippedTime() {
        return this.shippedTime;
    }

    public final String getShippingAddress() {
        return this.shippingAddress;
    }

    public final String getShippingName() {
        return this.shippingName;
    }

    public final String getShippingPhone() {
        return this.shippingPhone;
    }

    public final void setCrtDate(long crtDate) {
        this.crtDate = crtDate;
    }

    public final void setLogisticsCompany(String logisticsCompany) {
        // The check throws before the assignment, so a rejected null leaves the old value in
        // place; the same holds for every String setter here.
        Intrinsics.checkNotNullParameter(logisticsCompany, "<set-?>");
        this.logisticsCompany = logisticsCompany;
    }

    public final void setLogisticsNumber(String logisticsNumber) {
        Intrinsics.checkNotNullParameter(logisticsNumber, "<set-?>");
        this.logisticsNumber = logisticsNumber;
    }

    public final void setShipped(boolean shipped) {
        this.shipped = shipped;
    }

    public final void setShippedTime(long shippedTime) {
        this.shippedTime = shippedTime;
    }

    public final void setShippingAddress(String shippingAddress) {
        Intrinsics.checkNotNullParameter(shippingAddress, "<set-?>");
        this.shippingAddress = shippingAddress;
    }

    public final void setShippingName(String shippingName) {
        Intrinsics.checkNotNullParameter(shippingName, "<set-?>");
        this.shippingName = shippingName;
    }

    public final void setShippingPhone(String shippingPhone) {
        Intrinsics.checkNotNullParameter(shippingPhone, "<set-?>");
        this.shippingPhone = shippingPhone;
    }
}
