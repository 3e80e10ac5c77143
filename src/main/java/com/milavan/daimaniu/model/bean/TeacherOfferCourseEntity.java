/*
 * Holds title, cover, intro, doc and demo as mutable fields with plain getters and setters. These
 * are the course-level fields also found in OfferCourseEntity, without any class time, price or
 * place.
 */
package com.milavan.daimaniu.model.bean;

public class TeacherOfferCourseEntity {
    private String title;
    private String cover;
    private String intro;
    private int doc;
    private int demo;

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
}
