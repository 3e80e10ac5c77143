/*
 * View contract for starting an activity by Class, plus two argument-free hooks for later steps.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.ui.base.MvpView;

public interface RegisterMvpView extends MvpView {
    public void startActivity(Class target);
    public void afterGetSmsCode();
    public void afterRegister();
}
