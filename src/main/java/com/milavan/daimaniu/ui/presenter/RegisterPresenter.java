/*
 * Drives the registration screen: it checks the fields, requests an SMS code and submits the new
 * account. Both network calls run on an IO thread and report back on the main thread. An error
 * becomes a tip parsed from the throwable, or a fixed fallback tip if parsing throws. Neither call
 * validates its input itself. register turns the view's clickable state back on in both its
 * success and its error callback.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.CodeMsgEntity;
import com.milavan.daimaniu.model.bean.LoginUserEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.activity.LoginActivity;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.RegisterMvpView;
import com.milavan.daimaniu.util.StringUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends BasePresenter<RegisterMvpView> {

    /**
     * Requests an SMS code for the phone; type 0 is a registration.
     */
    public void retriveSmsCode(String phone, int type) {
        // The returned code entity is never read. Only its arrival matters: it triggers the sent
        // tip and then afterGetSmsCode, in that order.
        Subscription subscription = AppService.getsDaimaniu().retriveSmsCode(phone, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CodeMsgEntity>() {
            @Override
            public void call(CodeMsgEntity codeMsgEntity) {
                getMvpView().showTipMessage("验证码已发送");
                getMvpView().afterGetSmsCode();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On failure, afterGetSmsCode is not called. A parsed message of null shows
                // nothing, and an exception while parsing shows the fallback tip.
                try {
                    String info = HttpErrorHelper.parseMessage(throwable).getMsg();
                    if (info != null)
                        getMvpView().showTipMessage(info);
                } catch (Exception e) {
                    getMvpView().showTipMessage("服务异常");
                }
            }
        });
        // Tracked in the presenter's composite subscription with its other requests.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Registers with the SMS code; the new account then logs in on the login screen.
     */
    public void register(String phone, String code, String password, String inviteCode) {
        // All four values go to the service as given. The phone, code and password are checked
        // only if the caller ran registerCheck first.
        Subscription subscription = AppService.getsDaimaniu().register(phone, code, password, inviteCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<LoginUserEntity>() {
            @Override
            public void call(LoginUserEntity loginUserEntity) {
                // Clickable is restored before anything else. The returned user is not stored
                // here; the login screen is opened instead.
                getMvpView().setClickable(true);
                getMvpView().showTipMessage("注册成功");
                getMvpView().startActivity(LoginActivity.class);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Restored before the parsing, so an exception thrown while parsing the error
                // cannot leave the view unclickable.
                getMvpView().setClickable(true);
                try {
                    String info = HttpErrorHelper.parseMessage(throwable).getMsg();
                    if (info != null)
                        getMvpView().showTipMessage(info);
                } catch (Exception e) {
                    getMvpView().showTipMessage("服务异常");
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * With allCheck false, only the phone number is checked, before a code is asked for. With
     * allCheck true, the code, the password format and the password match are checked too. Only
     * the first failure is shown.
     */
    public boolean registerCheck(String phone, String code, String password, String rePassword, boolean allCheck) {
        // Each later check runs only while tip is still null, so the first failure wins. For
        // example, a valid phone with a blank code and mismatched passwords yields only the
        // enter-code tip.
        String tip = null;
        if (StringUtils.isBlank(phone))
            tip = "请输入手机号";
        if (tip == null && !StringUtils.matchPhoneNumber(phone))
            tip = "手机号不正确";
        if (allCheck && tip == null && StringUtils.isBlank(code))
            tip = "请输入验证码";
        if (allCheck && tip == null && StringUtils.isBlank(password))
            tip = "请输入密码";
        // The accepted format is whatever StringUtils.matchPassword allows; the tip text only
        // describes it.
        if (allCheck && tip == null && !StringUtils.matchPassword(password))
            tip = "密码6-14位数字或字母";
        // rePassword is never checked on its own. It is only compared with a password that has
        // already passed the blank and format checks.
        if (allCheck && tip == null && !StringUtils.equals(password, rePassword))
            tip = "密码不一致";
        if (tip != null)
            getMvpView().showTipMessage(tip);
        return tip == null;
    }
}
