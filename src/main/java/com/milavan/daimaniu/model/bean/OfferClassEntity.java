/*
 * Collects the values needed to open a class as mutable fields with plain getters and setters:
 * times, two prices, size limits, location and allowOut. It carries no course or record id of its
 * own, and no field is checked or converted.
 */
package com.milavan.daimaniu.model.bean;

import java.math.BigDecimal;

/**
 * The form of a class to open.
 */
public class OfferClassEntity {
    private long startTime;
    private int duringTime;
    private long deadTime;
    /**
     * price and displayPrice are separate BigDecimal fields. Nothing here keeps them equal or
     * derives one from the other, and both are null until set.
     */
    private BigDecimal price;
    private BigDecimal displayPrice;
    /**
     * maxLimit and minLimit are plain ints, and no ordering between them is enforced here.
     */
    private int maxLimit;
    private int minLimit;
    private String address;
    private String province;
    private String city;
    private String area;
    /**
     * lan and lat are doubles that default to 0.0, so an unset position cannot be told apart from
     * one at 0.0 by value alone.
     */
    private double lan;
    private double lat;
    /**
     * allowOut is an int, not a boolean, so any integer is kept as given.
     */
    private int allowOut;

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

    public BigDecimal getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(BigDecimal displayPrice) {
        this.displayPrice = displayPrice;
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

    public double getLan() {
        return lan;
    }

    public void setLan(double lan) {
        this.lan = lan;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public int getAllowOut() {
        return allowOut;
    }

    public void setAllowOut(int allowOut) {
        this.allowOut = allowOut;
    }
}
