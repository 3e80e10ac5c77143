/*
 * A Serializable bundle of a course, its teacher, an int favor value and a share URL string,
 * exposed through getters and setters.
 */
package com.milavan.daimaniu.model.bean;

import java.io.Serializable;

public class DiscoverCourseEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible edits to this
     * class. If course or teacher is set, its class must also be Serializable, or writing an
     * instance fails.
     */
    private static final long serialVersionUID = -4136539478364445397L;

    private int favor;
    private CourseEntity course;
    private Teacher teacher;
    private String shareUrl;

    public CourseEntity getCourse() {
        return course;
    }

    public void setCourse(CourseEntity course) {
        this.course = course;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public void setTeacher(Teacher teacher) {
        this.teacher = teacher;
    }

    public int getFavor() {
        return favor;
    }

    public void setFavor(int favor) {
        this.favor = favor;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
