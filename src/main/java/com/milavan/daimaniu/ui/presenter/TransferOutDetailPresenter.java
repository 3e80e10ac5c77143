/*
 * Loads one withdrawal record for the detail screen and hands it to the view through
 * showWithdrawDetail. The request reads the int stored under "uid" from preferences, runs on the
 * IO scheduler, delivers on the main thread and is tracked in the inherited
 * mCompositeSubscription. On failure the parsed server message is shown, or a generic tip if
 * parsing throws.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.WithdrawEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.TransferOutDetailMvpView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 提现详情
 *
 */

public class TransferOutDetailPresenter extends BasePresenter<TransferOutDetailMvpView> {

    public void queryWithdrawDetail(int withdrawId) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // uid and withdrawId are each passed twice, in the order uid, withdrawId, uid, withdrawId,
        // which must match the withdrawsDetail signature.
        Subscription subscription = AppService.getsDaimaniu().withdrawsDetail(uid, withdrawId, uid, withdrawId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WithdrawEntity>() {
                    @Override
                    public void call(WithdrawEntity withdrawEntity) {
                        // The entity is passed on as received, with no check for null.
                        getMvpView().showWithdrawDetail(withdrawEntity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        try {
                            String s = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (s != null) {
                                getMvpView().showTipMessage(s);
                            }
                        } catch (Exception e) {
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
