/*
 * Declares showUserInfo with the same signature as UsrMvpView, yet the two interfaces are
 * unrelated types.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.LoginUserEntity;
import com.milavan.daimaniu.ui.base.MvpView;

public interface UserInfoMvpView extends MvpView {
    public void showUserInfo(LoginUserEntity loginUserEntity);
}
