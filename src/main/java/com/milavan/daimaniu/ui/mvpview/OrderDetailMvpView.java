/*
 * View contract with one callback that receives an OrderDetailBean to show.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.OrderDetailBean;
import com.milavan.daimaniu.ui.base.MvpView;

public interface OrderDetailMvpView extends MvpView {
    public void showOderInfo(OrderDetailBean orderDetailBean);
}
