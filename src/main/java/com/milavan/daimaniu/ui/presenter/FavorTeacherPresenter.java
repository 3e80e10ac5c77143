/*
 * Loads one page of the current user's favourite teachers for a given offset and limit, with the
 * uid read from the "uid" preference. The work runs on io, the result is delivered on the main
 * thread, and the subscription is registered with mCompositeSubscription.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.FavorTeacherEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.FavorTeacherMvpView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FavorTeacherPresenter extends BasePresenter<FavorTeacherMvpView> {
    public void queryFavorTeachers(int offset,int limit){
        int uid= AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription= AppService.getsDaimaniu().queryFavorTeachers(uid, offset, limit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<FavorTeacherEntity>>() {
            @Override
            public void call(List<FavorTeacherEntity> favorTeacherEntities) {
                getMvpView().showFavorTeachers(favorTeacherEntities);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // An error still hands the view a fresh empty list, so showFavorTeachers runs
                // whatever the outcome. After that, a non-null parsed message becomes a tip, and a
                // parsing exception shows the generic service-error tip.
                List<FavorTeacherEntity> favorTeacherEntities= new ArrayList<>();
                getMvpView().showFavorTeachers(favorTeacherEntities);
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
