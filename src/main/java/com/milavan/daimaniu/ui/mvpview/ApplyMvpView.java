/*
 * View contract that receives a LoginUserEntity to show, plus two argument-free hooks named for
 * before and after applying.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.LoginUserEntity;
import com.milavan.daimaniu.ui.base.MvpView;

public interface ApplyMvpView extends MvpView {
    public void initShow(LoginUserEntity user);
    public void readyToApply();
    public void afterApply();
}
