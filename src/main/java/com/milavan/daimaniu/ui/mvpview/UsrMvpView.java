/*
 * Declares showUserInfo with the same signature as UserInfoMvpView, yet the two interfaces are
 * unrelated types.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.LoginUserEntity;
import com.milavan.daimaniu.ui.base.MvpView;

public interface UsrMvpView extends MvpView {
    public void showUserInfo(LoginUserEntity loginUserEntity);
}
