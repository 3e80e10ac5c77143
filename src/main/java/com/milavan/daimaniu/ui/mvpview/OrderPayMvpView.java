/*
 * View contract with one callback that receives a PayBean once a pay token is obtained.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.PayBean;
import com.milavan.daimaniu.ui.base.MvpView;

public interface OrderPayMvpView extends MvpView {
    public void afterPayToken(PayBean payBean);
}
