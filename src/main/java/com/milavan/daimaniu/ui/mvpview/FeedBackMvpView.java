/*
 * View contract with one argument-free hook, named for running after feedback.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.ui.base.MvpView;

public interface FeedBackMvpView extends MvpView {
    public void afterFeedback();
}
