/*
 * Drives the login screen: it checks input, restores the last signed-in user from a local greenDAO
 * table, and performs the network login. A successful login saves the user id, the confirm flag
 * when it is set and an auth header value in preferences. It also replaces the single cached user
 * row and installs the header on the shared HTTP client. Then it signs in to the IM service and to
 * analytics, and opens the home screen. The row written by cacheUser is what getCacheUser, and so
 * initLogin, read back later.
 */
package com.milavan.daimaniu.ui.presenter;

import android.os.Build;
import android.util.Base64;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.milavan.alyw.imcore.LoginSampleHelper;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.core.DaimaniuFactory;
import com.milavan.daimaniu.dao.User;
import com.milavan.daimaniu.dao.UserDao;
import com.milavan.daimaniu.model.bean.LoginUserEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.activity.HomeActivity;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.LoginMvpView;
import com.milavan.daimaniu.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.Query;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginMvpView> {

    /**
     * Reads the cached user off the main thread. When a row exists, the view gets the phone, id,
     * code and avatar to prefill. When the table is empty, getCacheUser emits null and the view is
     * left untouched.
     */
    public void initLogin(){
        Subscription subscription = Observable.create(new Observable.OnSubscribe<LoginUserEntity>() {
            @Override
            public void call(Subscriber<? super LoginUserEntity> subscriber) {
                LoginUserEntity loginUserEntity = getCacheUser();
                subscriber.onNext(loginUserEntity);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LoginUserEntity>() {
                    @Override
                    public void call(LoginUserEntity loginUserEntity) {
                        if (loginUserEntity != null) {
                            getMvpView().cacheUserName(loginUserEntity.getPhone(),
                                    loginUserEntity.getId(),
                                    loginUserEntity.getCode(),
                                    loginUserEntity.getAvatar());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void login(final String account, final String password){
        // Sends the account, the password, a fixed 0 and the device model string from Build.MODEL.
        Subscription subscription = AppService.getsDaimaniu()
                .login(account, password, 0, Build.MODEL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LoginUserEntity>() {
                    @Override
                    public void call(final LoginUserEntity loginUserEntity) {
                        // The clickable state is restored in both the success and the failure
                        // handler, so the view can be used again whichever way the request ends.
                        getMvpView().setClickable(true);
                        AppService.getsPreferencesHelper().saveConfig("uid",loginUserEntity.getId());
                        // The confirm flag is stored only when it equals 1. Any other value leaves
                        // whatever was saved before in place.
                        if (1 == loginUserEntity.getConfirm()) {
                            AppService.getsPreferencesHelper().saveConfig("confirm",loginUserEntity.getConfirm());
                        }
                        // The cache is written before navigation, so the next launch's initLogin
                        // can find this user.
                        cacheUser(loginUserEntity);
                        // The header value is Base64 of "id:token" with a "daimaniu " prefix. For
                        // id 42 and token "abc", the bytes of "42:abc" encode to "NDI6YWJj",
                        // giving "daimaniu NDI6YWJj".
                        String token = Base64.encodeToString((loginUserEntity.getId()+":"+loginUserEntity.getToken()).getBytes(),Base64.DEFAULT);
                        AppService.getsPreferencesHelper().saveConfig("token","daimaniu "+token);
                        // The same prefixed string goes into preferences and onto the shared
                        // client, so requests made after this point carry it.
                        DaimaniuFactory.daimaniuClient.addAuth("daimaniu "+token);
                        ywLogin(loginUserEntity.getId(),loginUserEntity.getCode());
                        // The analytics sign-in uses the numeric user id as a string, for example
                        // "42".
                        MobclickAgent.onProfileSignIn(String.valueOf(loginUserEntity.getId()));
                        getMvpView().startActivity(HomeActivity.class, true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getMvpView().setClickable(true);
                        // A null parsed message shows nothing; any exception while parsing shows
                        // the generic "service error" tip instead.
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
     * The account is checked before the password, so only the first blank field is reported.
     * Returns true, with no tip, only when both are non-blank.
     */
    public boolean inputCheck(String account, String password){
        String tip = null;
        if (StringUtils.isBlank(account)) {
            tip = "请输入账号";
        }
        if (tip == null && StringUtils.isBlank(password)) {
            tip = "请输入密码";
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
        // Every row is deleted before the insert, so the table holds at most one user: the latest
        // login, serialized to JSON by Gson, in a row created with a null id.
        UserDao userDao = AppService.getsDBHelper().getDaoSession().getUserDao();
        DeleteQuery<User> deleteQuery = userDao.queryBuilder().buildDelete();
        // This bulk delete leaves User objects that are already loaded in the DAO session in place
        // rather than detaching them.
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
        // All rows are loaded but only the first is decoded. When the table is empty the method
        // returns null.
        Query<User> query = userDao.queryBuilder().build();
        List<User> userList = query.list();
        if (userList != null && userList.size() > 0) {
            loginUserEntity = AppService.getsGson().fromJson(userList.get(0).getUserInfo(),LoginUserEntity.class);
        }
        return loginUserEntity;
    }

    // Logs in to the IM service with an account id derived from the user id
    public void ywLogin(int uid,String code){
        // The IM account id is "dmn" followed by the numeric user id, so uid 42 becomes "dmn42".
        // The same id is used for both the kit setup and the login call.
        final String ywUid = "dmn"+uid;
        LoginSampleHelper.getInstance().initIMKit(ywUid, "YOUR_IM_APP_KEY");
        // The login passes the server-returned code with the derived account id.
        LoginSampleHelper.getInstance().login_Sample(ywUid, code, "YOUR_IM_APP_KEY", new IWxCallback() {
            @Override
            public void onSuccess(Object... results) {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

}
