/*
 * Holds a course id, title and cover as three mutable fields with plain getters and setters.
 * courseId reads 0 and both strings read null until set.
 */
package com.milavan.daimaniu.model.bean;

public class FavorCourseEntity {
    private int courseId;
    private String title;
    private String cover;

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
}
