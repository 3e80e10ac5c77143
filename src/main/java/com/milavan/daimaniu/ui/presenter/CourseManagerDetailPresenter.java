/*
 * Binds the base presenter to this view type without adding any requests or state.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.CourseManagerDetailMvpView;

public class CourseManagerDetailPresenter extends BasePresenter<CourseManagerDetailMvpView> {
}
