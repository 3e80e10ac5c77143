/*
 * Holds an order's identifiers, course reference, quantity, money amounts and status as mutable
 * fields with plain getters and setters. It is Serializable, so an instance can be written out and
 * read back whole. The amounts are separate BigDecimal fields, and this class never computes one
 * from another.
 */
package com.milavan.daimaniu.model.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An order to pay.
 */
public class NewOrderBean implements Serializable {
    /**
     * Fixed stream version for Java serialization. Changing it makes previously serialized
     * instances fail to load with an InvalidClassException.
     */
    private static final long serialVersionUID = 4940998862278295109L;

    private int orderId;
    private String orderNum;
    private int courseId;
    private int courseRecordId;
    private String courseTitle;
    private long startTime;
    /**
     * num and price are stored independently; nothing here multiplies them into totalMoney.
     */
    private int num;
    private BigDecimal price;
    private BigDecimal totalMoney;
    /**
     * couponId is an int that reads 0 when unset. couponMoney, bonusMoney and realMoney stay null
     * until set, so check them before arithmetic.
     */
    private int couponId;
    private BigDecimal couponMoney;
    private BigDecimal bonusMoney;
    private BigDecimal realMoney;
    /**
     * status is a raw int, and no codes for it are defined here.
     */
    private int status;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCourseRecordId() {
        return courseRecordId;
    }

    public void setCourseRecordId(int courseRecordId) {
        this.courseRecordId = courseRecordId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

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

    public BigDecimal getBonusMoney() {
        return bonusMoney;
    }

    public void setBonusMoney(BigDecimal bonusMoney) {
        this.bonusMoney = bonusMoney;
    }

    public BigDecimal getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(BigDecimal realMoney) {
        this.realMoney = realMoney;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
