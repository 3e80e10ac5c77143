/*
 * Fetches one page of a course's earlier openings for the signed-in user and passes the list to
 * the view. The request runs on the IO scheduler, results are delivered on the main thread, and
 * errors become a tip message.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.CourseEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.CourseOpenHistoryMvpView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CourseOpenHistoryPresenter extends BasePresenter<CourseOpenHistoryMvpView> {

    public void queryCourseOpenHistory(int courseId, int offset, int limit) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // courseId fills the first two argument positions, followed by the uid from preferences
        // and the paging values unchanged.
        Subscription subscription = AppService.getsDaimaniu().queryCourseOpenHistory(courseId, courseId,
                uid, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<CourseEntity>>() {
                    @Override
                    public void call(List<CourseEntity> courseEntities) {
                        getMvpView().showOpenHistory(courseEntities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A null parsed message shows nothing, and an exception while parsing
                        // shows the fixed fallback text instead.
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
