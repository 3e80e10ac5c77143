/*
 * Holds a course's id, title, cover, intro, doc, demo, status with tip, opened, favorNum and rate
 * as mutable fields with plain getters and setters. It is Serializable, so an instance can be
 * written out and read back whole.
 */
package com.milavan.daimaniu.model.bean;

import java.io.Serializable;

/**
 * A course of the teacher, with its review status.
 */
public class TeacherCourseEntity implements Serializable {
    /**
     * Fixed stream version for Java serialization. Changing it makes earlier serialized instances
     * fail with an InvalidClassException.
     */
    private static final long serialVersionUID = 5137266794973714643L;

    private int courseId;
    private String title;
    private String cover;
    private String intro;
    private int doc;
    private int demo;
    /**
     * status and tip are stored as given; no status codes are defined here.
     */
    private int status;
    private String tip;
    /**
     * opened and favorNum are ints that read 0 when unset.
     */
    private int opened;
    private int favorNum;
    /**
     * rate is a float, so a value such as 4.7 is held only approximately in binary. Compare it
     * with a tolerance, not with ==.
     */
    private float rate;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getOpened() {
        return opened;
    }

    public void setOpened(int opened) {
        this.opened = opened;
    }

    public int getFavorNum() {
        return favorNum;
    }

    public void setFavorNum(int favorNum) {
        this.favorNum = favorNum;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
