package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.core.DaimaniuFactory;
import com.milavan.daimaniu.dao.User;
import com.milavan.daimaniu.dao.UserDao;
import com.milavan.daimaniu.model.bean.LoginUserEntity;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.StartMvpView;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Refreshes the cached user on start, when one is logged in.
 */
public class StartPresenter extends BasePresenter<StartMvpView> {

    /**
     * Runs on the service executor, after the services that AppService builds there. The saved
     * auth header is put back first, then the server's user replaces the cached one.
     */
    public void refreshUserData() {
        AppService.getsSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
                if (-1 == uid) {
                    return;
                }
                String token = AppService.getsPreferencesHelper().getStringConfig("token");
                if (token != null) {
                    DaimaniuFactory.daimaniuClient.addAuth(token);
                }
                Subscription subscription = AppService.getsDaimaniu().queryUserInfo(uid)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Action1<LoginUserEntity>() {
                            @Override
                            public void call(LoginUserEntity loginUserEntity) {
                                UserDao userDao = AppService.getsDBHelper().getDaoSession().getUserDao();
                                userDao.deleteAll();
                                userDao.insert(new User(null, AppService.getsGson().toJson(loginUserEntity)));
                                AppService.getsPreferencesHelper().saveConfig("confirm", loginUserEntity.getConfirm());
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // The cached user stays as it was.
                            }
                        });
                mCompositeSubscription.add(subscription);
            }
        });
    }
}
