/*
 * An entity row that pairs a Long id, which may be null, with a single courseDetail string. Its
 * constructors build it empty, with only the id, or fully filled.
 */
package com.milavan.daimaniu.dao;

public class GreenCourseDetail {

    private Long id;
    private String courseDetail;

    public GreenCourseDetail() {
    }

    public GreenCourseDetail(Long id) {
        this.id = id;
    }

    public GreenCourseDetail(Long id, String courseDetail) {
        this.id = id;
        this.courseDetail = courseDetail;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCourseDetail() {
        return courseDetail;
    }

    public void setCourseDetail(String courseDetail) {
        this.courseDetail = courseDetail;
    }

}
