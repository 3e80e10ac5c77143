/*
 * View contract that receives a UserDetailEntity to show, and a follow callback that takes an int
 * user id.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.UserDetailEntity;
import com.milavan.daimaniu.ui.base.MvpView;

public interface UserCoverMvpView extends MvpView {
    public void showTeacherDetail(UserDetailEntity userDetailEntity);
    public void follow(int userId);
}
