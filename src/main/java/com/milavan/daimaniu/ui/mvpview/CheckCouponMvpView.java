/*
 * View contract whose single callback hands over the checked CouponEntity on success.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.CouponEntity;
import com.milavan.daimaniu.ui.base.MvpView;

public interface CheckCouponMvpView extends MvpView {
    public void checkSuccess(CouponEntity couponEntity);
}
