/*
 * Changes the signed-in user's password and validates the three password fields first. The request
 * runs on the IO scheduler. On success the view shows a tip right away; 600 ms later, on the main
 * looper, the view is told the change is done and the cached user row is read and written back.
 * The class carries its own copies of the cache read and write logic, working on the same
 * single-row User table the login screen fills.
 */
package com.milavan.daimaniu.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.dao.User;
import com.milavan.daimaniu.dao.UserDao;
import com.milavan.daimaniu.model.bean.LoginUserEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.ModifyPwdMvpView;
import com.milavan.daimaniu.util.StringUtils;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.Query;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ModifyPwdPresenter extends BasePresenter<ModifyPwdMvpView> {

    public void modifyPwd(final String oldPwd, final String newPwd){
        // The uid sent with both passwords is the one saved by the login screen.
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription = AppService.getsDaimaniu().reSetPwd(uid, oldPwd, newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        getMvpView().showTipMessage("修改成功");
                        // The Runnable is posted to the main looper, so afterModify and the
                        // database read and write inside it run on the UI thread, 600 ms after the
                        // success tip.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getMvpView().afterModify();
                                // The cached row is read and then rewritten. Because cacheUser
                                // clears the table first, the result is a single row holding the
                                // same JSON under a freshly inserted record.
                                LoginUserEntity userEntity = getCacheUser();
                                cacheUser(userEntity);
                            }
                        },600);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A null parsed message shows nothing; any exception during parsing shows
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

    /**
     * Fields are checked in order: old, new, repeat, then whether new equals repeat. Only the
     * first failure is reported. For new "abc1" and repeat "abc2", all fields are filled, so the
     * mismatch tip is shown and false is returned.
     */
    public boolean inputCheck(String oldPwd, String newPwd, String rePwd) {
        String tip = null;
            if (StringUtils.isBlank(oldPwd)) {
                tip = "请输入原始密码";
            } else if (StringUtils.isBlank(newPwd)) {
                tip = "请输入新的密码";
            } else if (StringUtils.isBlank(rePwd)) {
                tip = "请重复新的密码";
            } else if (!StringUtils.equals(newPwd, rePwd)) {
                tip = "新的密码输入不一致";
            }
        if (tip != null) {
            getMvpView().showTipMessage(tip);
        }
        return tip == null;
    }

    /**
     * 缓存一次登录用户信息
     * @param userEntity
     */
    private void cacheUser(LoginUserEntity userEntity){
        // Clears the table and inserts one row holding userEntity as JSON, keeping at most one
        // cached user.
        UserDao userDao = AppService.getsDBHelper().getDaoSession().getUserDao();
        DeleteQuery<User> deleteQuery = userDao.queryBuilder().buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
        String userInfo = AppService.getsGson().toJson(userEntity);
        User user = new User(null,userInfo);
        userDao.insert(user);
    }

    /**
     * 获取缓存的用户信息
     */
    public LoginUserEntity getCacheUser(){
        LoginUserEntity loginUserEntity = null;
        UserDao userDao = AppService.getsDBHelper().getDaoSession().getUserDao();
        Query<User> query = userDao.queryBuilder().build();
        List<User> userList = query.list();
        // Returns null when the table is empty; otherwise the first row is decoded from its JSON.
        if (userList != null && userList.size() > 0) {
            loginUserEntity = AppService.getsGson().fromJson(userList.get(0).getUserInfo(),LoginUserEntity.class);
        }
        return loginUserEntity;
    }

}
