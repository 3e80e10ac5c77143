/*
 * Holds a coupon id and its BigDecimal couponMoney; couponMoney stays null until set, so check it
 * before doing arithmetic.
 */
package com.milavan.daimaniu.model.bean;

import java.math.BigDecimal;

/**
 * A coupon redeemed from a code.
 */
public class CouponEntity {
    private int couponId;
    private BigDecimal couponMoney;

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public BigDecimal getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(BigDecimal couponMoney) {
        this.couponMoney = couponMoney;
    }
}
