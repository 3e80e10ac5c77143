/*
 * View contract pairing a first-entry flag with refresh, load-more and stop-refresh callbacks and
 * an animation trigger.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.DiscoverCourseEntity;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface DiscoverMvpView extends MvpView {
    /**
     * The implementer keeps this flag, so callers can both read it here and change it through
     * setFirestIn.
     */
    public boolean isFirstIn();
    public void setFirestIn(boolean isFirstIn);
    public void refreshData(List<DiscoverCourseEntity> discoverCourseEntities);
    public void loadMoreData(List<DiscoverCourseEntity> discoverCourseEntities);
    public void stopRefresh(String message);
    public void startAnimation();
}
