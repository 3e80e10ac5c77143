/*
 * Pairs one OrderBean with one CourseEntity by reference. Either may be null until set, and
 * neither is copied on get or set.
 */
package com.milavan.daimaniu.model.bean;

public class OrderDetailBean {
    private OrderBean order;
    private CourseEntity course;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public CourseEntity getCourse() {
        return course;
    }

    public void setCourse(CourseEntity course) {
        this.course = course;
    }
}
