/*
 * Loads the stored user's wallet and a page of their bonus history, each through its own request.
 * Both methods read uid from preferences and pass it as the first two API arguments. Each call
 * runs on an io thread and delivers its result on the main thread. Their error handlers are empty,
 * so a failed request leaves the view unchanged and shows no tip.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.BonusEntity;
import com.milavan.daimaniu.model.bean.WalletEntity;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.BonusMvpView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BonusPresenter extends BasePresenter<BonusMvpView> {
    public void queryWallet() {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // uid fills both of the first two parameters of queryWallet.
        Subscription subscription = AppService.getsDaimaniu().queryWallet(uid, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WalletEntity>() {
                    @Override
                    public void call(WalletEntity walletEntity) {
                        getMvpView().showBonusView(walletEntity);
                    }
                }, new Action1<Throwable>() {
                    // Errors are swallowed here: no tip and no placeholder result, so the view
                    // keeps whatever it showed before.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * offset and limit go straight to the API; for example, offset 20 with limit 10 asks for the
     * third page of ten entries.
     */
    public void queryBonusHistory(int offset, int limit) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription = AppService.getsDaimaniu().queryBonusHistory(uid, uid, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<BonusEntity>>() {
                    @Override
                    public void call(List<BonusEntity> bonusHistories) {
                        getMvpView().showBonusHistoryView(bonusHistories);
                    }
                }, new Action1<Throwable>() {
                    // As with the wallet, a failed history request passes nothing to the view, not
                    // even an empty list.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
