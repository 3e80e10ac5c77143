/*
 * View contract with one callback that receives a List of TeacherCourseEntity to display.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.TeacherCourseEntity;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface CourseManagerMvpView extends MvpView {
    public void showTeacherCourses(List<TeacherCourseEntity> courses);
}
