/*
 * Holds one order as mutable fields: identifiers, the course and class it refers to, quantity,
 * contact, money amounts, status and two timestamps, each with a plain getter and setter. It
 * implements Serializable, and OrderDetailBean pairs it with a CourseEntity. Compared with
 * NewOrderBean it adds cover, contact, created and updated, holds courseRecordTime where
 * NewOrderBean holds startTime, and has no unit price.
 */
package com.milavan.daimaniu.model.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderBean implements Serializable {
    /**
     * Fixed stream version for Java serialization. Altering it makes earlier serialized instances
     * fail with an InvalidClassException.
     */
    private static final long serialVersionUID = 729128746059593527L;

    private int orderId;
    private String orderNum;
    private int courseId;
    private int courseRecordId;
    private long courseRecordTime;
    private String courseTitle;
    private String cover;
    private int num;
    private String contact;
    /**
     * The four BigDecimal amounts are independent and each stays null until set. This class never
     * derives one from another.
     */
    private BigDecimal totalMoney;
    private int couponId;
    private BigDecimal couponMoney;
    private BigDecimal bonusMoney;
    private BigDecimal realMoney;
    /**
     * status is a raw int, and no codes are defined here.
     */
    private int status;
    /**
     * created and updated are longs stored as given. No ordering between them is enforced.
     */
    private long created;
    private long updated;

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

    public long getCourseRecordTime() {
        return courseRecordTime;
    }

    public void setCourseRecordTime(long courseRecordTime) {
        this.courseRecordTime = courseRecordTime;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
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

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }
}
