/*
 * Fetches one page of the saved user's orders from the service and hands the list, or an error
 * tip, to the bound view.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.OrderBean;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.OrderMvpView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderPresenter extends BasePresenter<OrderMvpView> {

    /**
     * Loads a page of the stored user's orders.
     */
    public void queryMyOrderes(int offset, int limit) {
        // The uid is read from saved preferences and sent unchanged with the caller's offset and
        // limit.
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // The request runs on an IO thread, and both callbacks are delivered on the Android main
        // thread, so they can touch the view directly.
        Subscription subscription = AppService.getsDaimaniu().queryMyOrders(uid, offset, limit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<OrderBean>>() {
            @Override
            public void call(List<OrderBean> orderBeans) {
                getMvpView().showOrderList(orderBeans);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Any exception while turning the throwable into a message falls to the fixed
                // fallback tip. That includes a null result from parseMessage, which fails on
                // getMsg. A parsed message of null shows no tip at all.
                try {
                    String info = HttpErrorHelper.parseMessage(throwable).getMsg();
                    if (info != null)
                        getMvpView().showTipMessage(info);
                } catch (Exception e) {
                    getMvpView().showTipMessage("服务异常");
                }
            }
        });
        // Adds the request to the presenter's composite subscription, alongside the presenter's
        // other subscriptions.
        mCompositeSubscription.add(subscription);
    }
}
