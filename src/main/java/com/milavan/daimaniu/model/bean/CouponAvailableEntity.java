/*
 * Serializable holder of one coupon offer: couponId, the BigDecimal amounts couponMoney and above,
 * a des string, int status and selected values, and a long validEndTime.
 */
package com.milavan.daimaniu.model.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class CouponAvailableEntity implements Serializable {
    /**
     * Fixing this value keeps serialized coupons readable after compatible field changes.
     */
    private static final long serialVersionUID = 2144726958242497257L;

    private int couponId;
    /**
     * These are BigDecimal, so compare them with compareTo rather than equals: new
     * BigDecimal("10.0").equals(new BigDecimal("10.00")) is false, yet compareTo gives 0.
     */
    private BigDecimal couponMoney;
    private BigDecimal above;
    private String des;
    private int status;
    private long validEndTime;
    /**
     * selected is an int, not a boolean, and reads 0 unless set.
     */
    private int selected;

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

    public BigDecimal getAbove() {
        return above;
    }

    public void setAbove(BigDecimal above) {
        this.above = above;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(long validEndTime) {
        this.validEndTime = validEndTime;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
