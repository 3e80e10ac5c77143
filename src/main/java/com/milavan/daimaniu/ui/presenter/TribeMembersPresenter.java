/*
 * Fetches a tribe's details off the main thread and passes only its member list to the view, or
 * shows a tip on failure. The subscription joins the base presenter's composite so it can be
 * released along with the presenter.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.TribeInfoEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.TribeMembersMvpView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TribeMembersPresenter extends BasePresenter<TribeMembersMvpView> {

    public void loadTribeInfos(long tribeId){
        // The current user id comes from stored preferences, and the tribe id is passed as both
        // the first and the third query argument.
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription = AppService.getsDaimaniu()
                .queryTribeInfo(tribeId,uid,tribeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TribeInfoEntity>() {
                    @Override
                    public void call(TribeInfoEntity tribeInfoEntity) {
                        getMvpView().showMembers(tribeInfoEntity.getMemberDtoList());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        try {
                            // A parsed message is shown only when it is non-null; if parsing
                            // itself throws, the fixed fallback tip is shown instead.
                            String msg = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (msg != null){
                                getMvpView().showTipMessage(msg);
                            }
                        }catch (Exception e){
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
