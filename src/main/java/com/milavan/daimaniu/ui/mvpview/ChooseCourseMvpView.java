/*
 * View contract with one callback that receives the List of CourseAvailableEntity items the view
 * shows for choosing.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.CourseAvailableEntity;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface ChooseCourseMvpView extends MvpView {
    public void showAvailableCourses(List<CourseAvailableEntity> courseAvailableEntities);
}
