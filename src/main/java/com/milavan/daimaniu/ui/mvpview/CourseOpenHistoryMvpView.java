/*
 * View contract with one callback that receives a List of CourseEntity as open history.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.CourseEntity;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface CourseOpenHistoryMvpView extends MvpView {
    public void showOpenHistory(List<CourseEntity> courses);
}
