/*
 * View contract that receives a BigDecimal bonus amount to initialize and a NewOrderBean to start
 * payment with.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.NewOrderBean;
import com.milavan.daimaniu.ui.base.MvpView;

import java.math.BigDecimal;

public interface OrderConfirmMvpView extends MvpView {
    public void initBonus(BigDecimal bonus);
    public void startToPay(NewOrderBean newOrderBean);
}
