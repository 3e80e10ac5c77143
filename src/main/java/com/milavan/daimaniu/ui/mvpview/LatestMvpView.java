/*
 * View contract with one callback that receives a List of DiscoverCourseEntity as the latest
 * courses.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.DiscoverCourseEntity;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface LatestMvpView extends MvpView {
    public void showLatestCourses(List<DiscoverCourseEntity> latestCourses);
}
