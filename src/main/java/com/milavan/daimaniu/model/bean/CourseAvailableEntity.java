/*
 * Plain holder of a course id, a title and cover string, and an int deleted value, filled through
 * setters. Unset strings read null and ints read 0.
 */
package com.milavan.daimaniu.model.bean;

/**
 * An approved course a class can be opened on.
 */
public class CourseAvailableEntity {
    private int courseId;
    private String title;
    private String cover;
    /**
     * deleted is an int rather than a boolean, so callers compare it to a number.
     */
    private int deleted;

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

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
