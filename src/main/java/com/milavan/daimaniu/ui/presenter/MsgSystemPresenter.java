/*
 * Loads and deletes system messages for the user id stored in preferences. Each request runs on
 * the IO scheduler, delivers on the main thread, and turns a failure into a tip. That tip is the
 * server's message, or a generic service-error text when parsing fails.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.MsgEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.MsgSystemMvpView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MsgSystemPresenter extends BasePresenter<MsgSystemMvpView> {

    public void queryMsg(){
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // The fixed arguments 0 and 15 mean every call requests the same range of messages.
        Subscription subscription = AppService.getsDaimaniu().queryMsgs(uid,0,15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<MsgEntity>>() {
                    @Override
                    public void call(List<MsgEntity> msgEntities) {
                        getMvpView().showMsgs(msgEntities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A null parsed message shows nothing; an exception while parsing shows
                        // the generic "service error" tip.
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
        mCompositeSubscription.add(subscription);
    }

    public void deleteMsg(int msgId) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // msgId is passed as both the first and the third argument, with the stored uid between
        // them.
        Subscription subscription = AppService.getsDaimaniu().deleteMsg(msgId, uid, msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Success only shows a tip. The list already shown by queryMsg is not
                        // changed here.
                        getMvpView().showTipMessage("删除成功!");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Same error handling as queryMsg: the server message when present, or the
                        // generic tip if parsing throws.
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
        mCompositeSubscription.add(subscription);
    }
}
