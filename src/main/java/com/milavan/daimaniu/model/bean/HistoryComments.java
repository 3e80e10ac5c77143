/*
 * Pairs one course with a list of comment entries. Both are null until set, and the list reference
 * is stored as given.
 */
package com.milavan.daimaniu.model.bean;

import java.util.List;

public class HistoryComments{

    private CourseEntity courseDto;
    private List<CommentEntity> lastRates;
    public CourseEntity getCourseDto() {
        return courseDto;
    }
    public void setCourseDto(CourseEntity courseDto) {
        this.courseDto = courseDto;
    }
    public List<CommentEntity> getLastRates() {
        return lastRates;
    }
    public void setLastRates(List<CommentEntity> lastRates) {
        this.lastRates = lastRates;
    }
}
