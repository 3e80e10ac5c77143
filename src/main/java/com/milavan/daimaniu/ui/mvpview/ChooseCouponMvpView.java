/*
 * View contract with one callback that receives the List of CouponAvailableEntity items the view
 * shows for choosing.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.CouponAvailableEntity;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface ChooseCouponMvpView extends MvpView {
    public void showAvailableCoupons(List<CouponAvailableEntity> couponAvailableEntities);
}
