/*
 * View contract for starting an activity, optionally finishing itself, and for caching four login
 * values.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.ui.base.MvpView;

public interface LoginMvpView extends MvpView {
    public void startActivity(Class clazz,boolean finishSelf);
    public void cacheUserName(String token,int userId,String phoneNum,String pwd);
}
