/*
 * View contract with a hook for after a password change and a startActivity that takes a target
 * Class.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.ui.base.MvpView;

public interface ForgetPwdMvpView extends MvpView {
    public void afterModifyPwd();
    public void startActivity(Class clazz);
}
