/*
 * View contract with one callback that receives a List of OrderBean to display.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.OrderBean;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface OrderMvpView extends MvpView {
    public void showOrderList(List<OrderBean> orderBeanList);
}
