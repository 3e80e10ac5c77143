package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.PayBean;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.OrderPayMvpView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderPayPresenter extends BasePresenter<OrderPayMvpView> {

    /**
     * Asks the server to pay the order by payType (0 wallet, 1 Alipay, 2 WeChat). The wallet is
     * paid on the server at once; the other channels answer the token their SDK needs.
     */
    public void prePay(int orderId, int uid, int payType) {
        Subscription subscription = AppService.getsDaimaniu().prePay(orderId, uid, payType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PayBean>() {
            @Override
            public void call(PayBean payBean) {
                getMvpView().afterPayToken(payBean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                try {
                    String info = HttpErrorHelper.parseMessage(throwable).getMsg();
                    if (info != null)
                        getMvpView().showTipMessage(info);
                } catch (Exception e) {
                    getMvpView().showTipMessage("服务异常");
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }
}
