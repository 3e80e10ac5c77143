/*
 * Drives the user cover screen: it loads one user's detail and follows or unfollows a target on
 * the server. Each call fetches on the IO scheduler and reports back on the main thread. Results
 * reach the view through showTeacherDetail, showTipMessage and follow. Every subscription is added
 * to the base presenter's composite so it can be released later. The three calls are independent
 * and need no fixed order.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.CodeMsgEntity;
import com.milavan.daimaniu.model.bean.UserDetailEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.UserCoverMvpView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserCoverPresenter extends BasePresenter<UserCoverMvpView> {

    /**
     * The queried id is sent as both the first and the third argument, with the caller's uid
     * between them; unlike the follow calls, this uid is not read from preferences.
     */
    public void loadTeacherDetail(int queryId, int uid) {
        Subscription subscription = AppService.getsDaimaniu().queryUserDetail(queryId, uid, queryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserDetailEntity>() {
                    @Override
                    public void call(UserDetailEntity teacherDetailEntity) {
                        getMvpView().showTeacherDetail(teacherDetailEntity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the view first receives a null detail and then at most one
                        // tip message.
                        getMvpView().showTeacherDetail(null);
                        try {
                            // If the parsed message is null, no tip is shown; if parsing throws,
                            // the fixed fallback tip is shown.
                            String msg = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (msg != null) {
                                getMvpView().showTipMessage(msg);
                            }
                        } catch (Exception e) {
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void favor(int targetId, int type) {
        // The acting user is the uid stored in preferences; targetId and type are passed through
        // unchanged.
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription = AppService.getsDaimaniu().favor(uid, targetId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CodeMsgEntity>() {
                    @Override
                    public void call(CodeMsgEntity codeMsgEntity) {
                        // A server message takes priority over the fixed success text; a null
                        // response or a null message falls back to that text.
                        if (codeMsgEntity != null && codeMsgEntity.getMsg() != null) {
                            getMvpView().showTipMessage(codeMsgEntity.getMsg());
                        } else {
                            getMvpView().showTipMessage("关注成功");
                        }
                        //0：表示关注成功  1：表示取消关注成功
                        getMvpView().follow(0);
                    }
                }, new Action1<Throwable>() {
                    // A failure never calls follow, so the view's follow state stays as it was.
                    @Override
                    public void call(Throwable throwable) {
                        try {
                            String msg = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (msg != null) {
                                getMvpView().showTipMessage(msg);
                            }
                        } catch (Exception e) {
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void deleteFavor(int targetId, int type) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription = AppService.getsDaimaniu().deleteFavor(uid, targetId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CodeMsgEntity>() {
                    @Override
                    public void call(CodeMsgEntity codeMsgEntity) {
                        // This makes the same choice as favor: the server message if one is
                        // present, otherwise the fixed unfollow text.
                        if (codeMsgEntity != null && codeMsgEntity.getMsg() != null) {
                            getMvpView().showTipMessage(codeMsgEntity.getMsg());
                        } else {
                            getMvpView().showTipMessage("取消关注");
                        }
                        //0：表示关注成功  1：表示取消关注成功
                        getMvpView().follow(1);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Error handling is the same as in favor, and follow is not called.
                        try {
                            String msg = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (msg != null) {
                                getMvpView().showTipMessage(msg);
                            }
                        } catch (Exception e) {
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
