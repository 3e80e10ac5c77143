/*
 * An entity row that stores a whole courses list as one string, alongside a type string and a
 * nullable Long id. The three-argument constructor fills every column at once; the other
 * constructors leave unset fields null.
 */
package com.milavan.daimaniu.dao;

public class GreenCourses {

    private Long id;
    private String coursesList;
    private String type;

    public GreenCourses() {
    }

    public GreenCourses(Long id) {
        this.id = id;
    }

    public GreenCourses(Long id, String coursesList, String type) {
        this.id = id;
        this.coursesList = coursesList;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCoursesList() {
        return coursesList;
    }

    public void setCoursesList(String coursesList) {
        this.coursesList = coursesList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
