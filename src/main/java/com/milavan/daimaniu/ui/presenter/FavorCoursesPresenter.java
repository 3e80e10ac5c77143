/*
 * Loads one page of the current user's favourite courses, using a caller-supplied offset and limit
 * and the uid stored under "uid". The request runs on io and the result reaches the view on the
 * main thread. The subscription joins the inherited mCompositeSubscription.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.FavorCourseEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.FavorCoursesMvpView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FavorCoursesPresenter extends BasePresenter<FavorCoursesMvpView> {
    public void queryFavorCourses(int offset,int limit){
        int uid= AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription= AppService.getsDaimaniu().queryFavorCourses(uid, offset, limit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<FavorCourseEntity>>() {
            @Override
            public void call(List<FavorCourseEntity> favorCourseEntities) {
                getMvpView().showFavorCourses(favorCourseEntities);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On failure the view still receives an empty list before any tip, so
                // showFavorCourses is called on both success and error. The tip is the parsed
                // server message, or nothing if that message is null, or the generic service-error
                // text if parsing throws.
                List<FavorCourseEntity> favorCourseEntities= new ArrayList<>();
                getMvpView().showFavorCourses(favorCourseEntities);
                try {
                    String info=HttpErrorHelper.parseMessage(throwable).getMsg();
                    if (info!=null)
                        getMvpView().showTipMessage(info);
                } catch (Exception e) {
                    getMvpView().showTipMessage("服务异常");
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }

}
