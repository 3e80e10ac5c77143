/*
 * View contract with two callbacks: one receives stored SearchHistory records from the dao
 * package, the other a List of DiscoverCourseEntity search results.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.dao.SearchHistory;
import com.milavan.daimaniu.model.bean.DiscoverCourseEntity;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface CourseSearchMvpView extends MvpView {
    public void initSearchHistory(List<SearchHistory> searchHistories);
    public void showSearchCourse(List<DiscoverCourseEntity> discoverCourseEntities);
}
