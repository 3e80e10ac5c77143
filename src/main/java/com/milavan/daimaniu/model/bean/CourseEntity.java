/*
 * Carries a course and one of its classes as mutable fields, each read and written through its own
 * getter and setter with no checks or conversion. Every field keeps the Java default (0, 0.0 or
 * null) until a setter assigns it. The class implements Serializable, so a whole instance can be
 * written out and read back.
 */
package com.milavan.daimaniu.model.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A course together with one of its classes (record).
 */
public class CourseEntity implements Serializable {
    /**
     * Fixed stream version for Java serialization. While it stays unchanged, instances written
     * before a field was added can still be read. Changing it makes older serialized data fail
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = 1975354058519884932L;

    /**
     * Together with recordId, this names the course and the class this instance describes. Both
     * are plain ints, so an unset one reads as 0.
     */
    private int courseId;
    private int recordId;
    private String title;
    private String cover;
    private String intro;
    private int doc;
    private int demo;
    private String teacherName;
    /**
     * Held as BigDecimal so the amount keeps its exact decimal digits. Unlike the primitive
     * numbers, it stays null when never set, so check it before any arithmetic.
     */
    private BigDecimal price;
    /**
     * startTime and deadTime are longs, while duringTime is an int. Each value is stored exactly
     * as given, with no unit conversion here.
     */
    private long startTime;
    private int duringTime;
    private long deadTime;
    /**
     * maxLimit, minLimit and memberNum are independent ints. No ordering or range between them is
     * enforced here.
     */
    private int maxLimit;
    private int minLimit;
    private int memberNum;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * lan and lat are doubles that default to 0.0, so a value that was never set cannot be told
     * apart from a real 0.0.
     */
    private double lan;
    private double lat;
    /**
     * allowOut is an int, not a boolean, so any integer is kept as given.
     */
    private int allowOut;
    private int favorNum;
    private int commentNum;
    /**
     * recordStatus and tip are stored as given; no status codes are defined here.
     */
    private int recordStatus;
    private String tip;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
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

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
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

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public int getFavorNum() {
        return favorNum;
    }

    public void setFavorNum(int favorNum) {
        this.favorNum = favorNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
