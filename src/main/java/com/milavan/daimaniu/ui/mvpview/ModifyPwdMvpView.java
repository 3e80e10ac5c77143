/*
 * View contract with one argument-free hook, named for running after a modification.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.ui.base.MvpView;

public interface ModifyPwdMvpView extends MvpView {
    public void afterModify();
}
