/*
 * Fetches one page of the signed-in user's coupons and hands the list to the view. The user id is
 * read from preferences on each call, the request runs on the IO scheduler, and the list or any
 * error message is delivered on the main thread.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.CouponAvailableEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.CouponMvpView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CouponPresenter extends BasePresenter<CouponMvpView> {

    /**
     * offset and limit are forwarded unchanged to select the page, and the second request argument
     * is fixed at -1.
     */
    public void queryCouponsData(int offset, int limit) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription = AppService.getsDaimaniu().queryAllCoupons(uid, -1, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<CouponAvailableEntity>>() {
                    @Override
                    public void call(List<CouponAvailableEntity> couponsQueryEntities) {
                        getMvpView().showCoupons(couponsQueryEntities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A message parsed from the error is shown only when it is non-null; if
                        // parsing throws, a fixed fallback text is shown instead.
                        try {
                            String info = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (info != null) {
                                getMvpView().showTipMessage(info);
                            }
                        } catch (Exception e) {
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        // Adding the subscription to the base presenter's composite lets it be unsubscribed
        // together with the others held there.
        mCompositeSubscription.add(subscription);
    }
}
