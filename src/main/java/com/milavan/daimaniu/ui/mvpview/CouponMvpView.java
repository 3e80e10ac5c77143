/*
 * View contract with one callback that receives a List of CouponAvailableEntity to display as
 * coupons.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.CouponAvailableEntity;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface CouponMvpView extends MvpView {
    public void showCoupons(List<CouponAvailableEntity> coupons);
}
