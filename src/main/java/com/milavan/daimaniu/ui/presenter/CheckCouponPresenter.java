/*
 * Checks a coupon code for the stored user and hands the first matching coupon to the view. The
 * request runs on an io thread with callbacks on the main thread, and any error message parsed
 * from a failure is shown as a tip.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.CouponEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.CheckCouponMvpView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CheckCouponPresenter extends BasePresenter<CheckCouponMvpView> {
    public void checkCouponCode(String code) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // The code string is sent as given, with no trimming or emptiness check in this presenter.
        Subscription subscription = AppService.getsDaimaniu().checkCouponCode(uid, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<CouponEntity>>() {
                    @Override
                    public void call(List<CouponEntity> couponEntities) {
                        // Only the first entry of the returned list reaches the view; any further
                        // entries are ignored.
                        getMvpView().checkSuccess(couponEntities.get(0));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A message parsed from the failure is shown when present; if the parsing
                        // throws, the fixed fallback tip is shown.
                        try {
                            String info = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (info != null) getMvpView().showTipMessage(info);
                        } catch (Exception e) {
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
