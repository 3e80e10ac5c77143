/*
 * Requests a page of courses available to the stored user and passes the list to the view. Paging
 * values are forwarded untouched; the call runs on an io thread and both outcomes are handled on
 * the main thread.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.CourseAvailableEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.ChooseCourseMvpView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChooseCoursePresenter extends BasePresenter<ChooseCourseMvpView> {
    public void queryCourseAvailable(int offset, int limit) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // Unlike the coupon chooser, a failure here sends no empty list; the view only gets a tip,
        // so this presenter does not reset any list state the view holds.
        Subscription subscription = AppService.getsDaimaniu().queryAvailableCourses(uid, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<CourseAvailableEntity>>() {
                    @Override
                    public void call(List<CourseAvailableEntity> entities) {
                        getMvpView().showAvailableCourses(entities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The server's message is preferred; a null message shows nothing, and an
                        // exception while parsing falls back to the fixed tip.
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
