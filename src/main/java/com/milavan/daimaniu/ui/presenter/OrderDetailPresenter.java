/*
 * Loads one order's details and passes them to the view. When the request fails it shows the
 * server's message, or a generic service-error tip if the error cannot be parsed. The request runs
 * on the IO scheduler and delivers on the main thread.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.OrderDetailBean;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.OrderDetailMvpView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderDetailPresenter extends BasePresenter<OrderDetailMvpView> {

    public void queryOrderDetail(int orderId){
        // orderId is passed as both arguments, and no user id is read from preferences.
        Subscription subscription = AppService.getsDaimaniu().queryOrderDetail(orderId,orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OrderDetailBean>() {
                    @Override
                    public void call(OrderDetailBean orderDetailBean) {
                        getMvpView().showOderInfo(orderDetailBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A null parsed message shows nothing; any exception while parsing falls
                        // back to the generic "service error" tip.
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
        // Tracked with the presenter's other subscriptions so it can be unsubscribed along with
        // them.
        mCompositeSubscription.add(subscription);
    }

}
