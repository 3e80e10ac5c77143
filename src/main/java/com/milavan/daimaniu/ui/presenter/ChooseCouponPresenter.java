/*
 * Loads a page of coupons the stored user can apply to a given course and amount, and passes them
 * to the view. Failures are not reported as tips; the view simply receives an empty list. As a
 * result, each finished request ends in one showAvailableCoupons call.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.CouponAvailableEntity;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.ChooseCouponMvpView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChooseCouponPresenter extends BasePresenter<ChooseCouponMvpView> {
    public void queryAvailableCoupons(int courseId, BigDecimal money, int offset, int limit) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // The second argument is fixed at 0, while course, amount and paging come from the caller;
        // money stays a BigDecimal so the amount is sent exactly.
        Subscription subscription = AppService.getsDaimaniu().queryCoupons(uid, 0, courseId, money, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<CouponAvailableEntity>>() {
                    @Override
                    public void call(List<CouponAvailableEntity> entities) {
                        getMvpView().showAvailableCoupons(entities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An empty list replaces the failed page, so the view handles a failure
                        // exactly like a page with no coupons.
                        List<CouponAvailableEntity> entities = new ArrayList<>();
                        getMvpView().showAvailableCoupons(entities);
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
