/*
 * View contract with one callback that receives a List of FavorCourseEntity to display.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.FavorCourseEntity;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface FavorCoursesMvpView extends MvpView {
    public void showFavorCourses(List<FavorCourseEntity> favorCourseEntities);
}
