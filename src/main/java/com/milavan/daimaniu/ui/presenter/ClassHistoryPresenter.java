/*
 * Loads a page of the stored user's classes using status flag 1 and passes them to the view. It
 * shares its request with ClassInPresenter, which differs only in passing 0 for that flag.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.CourseEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.ClassHistoryMvpView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ClassHistoryPresenter extends BasePresenter<ClassHistoryMvpView> {
    public void queryOpenClasses(int offset, int limit) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // The arguments are uid twice, the flag 1, then paging; for example, offset 0 with limit
        // 10 asks for the first ten classes.
        Subscription subscription = AppService.getsDaimaniu().queryClassHistory(uid, uid, 1, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<CourseEntity>>() {
                    @Override
                    public void call(List<CourseEntity> courseEntities) {
                        getMvpView().showClasses(courseEntities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The empty list is sent before any tip, so the view gets a showClasses
                        // call even when the request fails.
                        List<CourseEntity> courseEntities = new ArrayList<>();
                        getMvpView().showClasses(courseEntities);
                        // Then the server's message, if any, is shown; a failure while parsing
                        // shows the fixed tip instead.
                        try {
                            String info = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (info != null) getMvpView().showTipMessage(info);
                        } catch (Exception e) {
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
