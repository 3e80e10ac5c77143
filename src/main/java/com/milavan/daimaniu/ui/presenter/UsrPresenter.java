/*
 * Loads the cached logged-in user from the local database off the main thread, shows it, and then
 * refreshes the stored teacher-application status from the server. getCacheUser reads what
 * UserInfoPresenter.cacheUser writes, which is one Gson JSON row. teacherStatus maps the server
 * status into the "confirm" preference and does not touch the view.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.dao.User;
import com.milavan.daimaniu.dao.UserDao;
import com.milavan.daimaniu.model.bean.LoginUserEntity;
import com.milavan.daimaniu.model.bean.TeacherStatusEntity;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.UsrMvpView;

import de.greenrobot.dao.query.Query;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UsrPresenter extends BasePresenter<UsrMvpView> {

    public void loadUserInfo(){
        Subscription subscription = Observable
                .create(new Observable.OnSubscribe<LoginUserEntity>() {
                    @Override
                    public void call(Subscriber<? super LoginUserEntity> subscriber) {
                        // A null result from an empty cache is emitted as a normal item, not as an
                        // error.
                        LoginUserEntity userEntity = getCacheUser();
                        subscriber.onNext(userEntity);
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LoginUserEntity>() {
                    @Override
                    public void call(LoginUserEntity userEntity) {
                        // With no cached user nothing happens: neither the status query nor the
                        // view update runs.
                        if (userEntity != null){
                            // The status query starts before the view is shown, but its result
                            // arrives later and only changes preferences.
                            teacherStatus();
                            getMvpView().showUserInfo(userEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public LoginUserEntity getCacheUser() {
        LoginUserEntity userEntity = null;
        UserDao userDao = AppService.getsDBHelper()
                .getDaoSession().getUserDao();
        Query<User> query = userDao.queryBuilder().build();
        List<User> userList = query.list();
        // Only the first row is used; cacheUser clears the table before each insert.
        if (userList != null && userList.size() > 0) {
            String userJson = userList.get(0).getUserInfo();
            userEntity = AppService.getsGson().fromJson(userJson, LoginUserEntity.class);
        }
        return userEntity;
    }

    public void teacherStatus(){
        // The uid is read from preferences, as in the other presenters, not from the cached
        // entity.
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription = AppService.getsDaimaniu().queryApplyStatus(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TeacherStatusEntity>() {
                    @Override
                    public void call(TeacherStatusEntity teacherStatusEntity) {
                        // Status 0 stores confirm = 2 and status 2 stores confirm = 0; any other
                        // status leaves the stored value as it was.
                        if(teacherStatusEntity.getStatus() == 0){
                            AppService.getsPreferencesHelper().saveConfig("confirm",2);
                        }else if (2 == teacherStatusEntity.getStatus()){
                            AppService.getsPreferencesHelper().saveConfig("confirm",0);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
