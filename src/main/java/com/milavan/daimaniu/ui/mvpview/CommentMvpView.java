/*
 * View contract with one argument-free hook, named for running after a comment.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.ui.base.MvpView;

public interface CommentMvpView extends MvpView {
    public void afterComment();
}
