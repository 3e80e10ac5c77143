/*
 * Loads one page of courses taught by the signed-in user and shows them in the view. The request
 * runs on the IO scheduler, and results or errors arrive on the main thread.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.TeacherCourseEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.CourseManagerMvpView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CourseManagerPresenter extends BasePresenter<CourseManagerMvpView> {
    public void queryTeacherCourses(int offset, int limit) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // The stored uid fills both of the first two argument positions, and offset and limit are
        // passed through unchanged.
        Subscription subscription = AppService.getsDaimaniu().queryTeacherCourses(uid, uid, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<TeacherCourseEntity>>() {
                    @Override
                    public void call(List<TeacherCourseEntity> teacherCourseEntities) {
                        getMvpView().showTeacherCourses(teacherCourseEntities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the view still receives showTeacherCourses, with an empty
                        // list, before any tip message, so its list callback runs on both
                        // outcomes.
                        List<TeacherCourseEntity> teacherCourseEntities = new ArrayList<>();
                        getMvpView().showTeacherCourses(teacherCourseEntities);
                        try {
                            // A null parsed message adds no tip, and an exception while parsing
                            // shows the fixed fallback text.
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
