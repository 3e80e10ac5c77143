/*
 * View contract with one argument-free hook, named for success.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.ui.base.MvpView;

public interface TeacherOfferClassMvpView extends MvpView{
    public void openSuccess();
}
