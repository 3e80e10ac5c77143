/*
 * Declares showClasses with the same signature as ClassHistoryMvpView, yet the two interfaces stay
 * separate, unrelated types.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.CourseEntity;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface ClassInMvpView extends MvpView {
    public void showClasses(List<CourseEntity> courseEntities);
}
