/*
 * Combines in one mutable holder the fields of TeacherOfferCourseEntity (title, cover, intro, doc,
 * demo) with most fields of OfferClassEntity, plus uid and contact. Unlike OfferClassEntity it has
 * no displayPrice, lan or lat, so a place is given only as address, province, city and area. Every
 * field has a plain getter and setter with no checks.
 */
package com.milavan.daimaniu.model.bean;

import java.math.BigDecimal;

/**
 * The one-form offer of a course and its first class.
 */
public class OfferCourseEntity {
    /**
     * uid is a plain int that reads 0 until set; this class never fills it in itself.
     */
    private int uid;
    private String title;
    private String cover;
    private String intro;
    private long startTime;
    private int duringTime;
    private long deadTime;
    /**
     * A single BigDecimal amount, null until set. There is no separate display price here.
     */
    private BigDecimal price;
    private int maxLimit;
    private int minLimit;
    private String address;
    private String province;
    private String city;
    private String area;
    /**
     * contact is a free String, stored as given without format checks.
     */
    private String contact;
    private int allowOut;
    /**
     * doc and demo are ints with no meaning defined here; each reads 0 when unset.
     */
    private int doc;
    private int demo;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getDuringTime() {
        return duringTime;
    }

    public void setDuringTime(int duringTime) {
        this.duringTime = duringTime;
    }

    public long getDeadTime() {
        return deadTime;
    }

    public void setDeadTime(long deadTime) {
        this.deadTime = deadTime;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getMaxLimit() {
        return maxLimit;
    }

    public void setMaxLimit(int maxLimit) {
        this.maxLimit = maxLimit;
    }

    public int getMinLimit() {
        return minLimit;
    }

    public void setMinLimit(int minLimit) {
        this.minLimit = minLimit;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getAllowOut() {
        return allowOut;
    }

    public void setAllowOut(int allowOut) {
        this.allowOut = allowOut;
    }

    public int getDoc() {
        return doc;
    }

    public void setDoc(int doc) {
        this.doc = doc;
    }

    public int getDemo() {
        return demo;
    }

    public void setDemo(int demo) {
        this.demo = demo;
    }
}
