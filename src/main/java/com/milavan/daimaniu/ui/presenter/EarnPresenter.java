/*
 * Fetches the current user's wallet and account-flow list and hands each result straight to the
 * view. Both methods read the uid from the "uid" preference and pass it as both service arguments.
 * Each request runs on io, delivers on the main thread and is added to the inherited
 * mCompositeSubscription. The two calls share no state, so they can be made in either order.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.AccountFlowEntity;
import com.milavan.daimaniu.model.bean.WalletEntity;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.EarnMvpView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EarnPresenter extends BasePresenter<EarnMvpView> {
    public void queryWallet(){
        int uid= AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription= AppService.getsDaimaniu().queryWallet(uid, uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<WalletEntity>() {
            @Override
            public void call(WalletEntity walletEntity) {
                // The wallet entity is handed to showCourseInView exactly as received, with no
                // null check here.
                getMvpView().showCourseInView(walletEntity);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        mCompositeSubscription.add(subscription);
    }

    public void queryAccountFlow(){
        int uid= AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription = AppService.getsDaimaniu().queryAccountFlow( uid, uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<AccountFlowEntity>>() {
            @Override
            public void call(List<AccountFlowEntity> accountFlowEntities) {
                // The account-flow list is passed unfiltered and unsorted, in the order the
                // service returned it.
                getMvpView().showAccountFlow(accountFlowEntities);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        mCompositeSubscription.add(subscription);
    }
}
