/*
 * Drives a phone-based password reset: first requesting an SMS code, then submitting the phone,
 * code and new password. inputCheck with allCheck false validates only the phone number, which
 * fits the code request; with allCheck true it validates every field before modifyPwd. modifyPwd
 * calls setClickable(true) on both success and failure, so the view is expected to disable its
 * button before calling. Each request runs on io, delivers on the main thread and joins
 * mCompositeSubscription.
 */
package com.milavan.daimaniu.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.CodeMsgEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.ForgetPwdMvpView;
import com.milavan.daimaniu.util.StringUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdMvpView> {
    public void retriveSmsCode(String phone){
        Subscription subscription= AppService.getsDaimaniu().retriveSmsCode(phone,1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CodeMsgEntity>() {
            @Override
            public void call(CodeMsgEntity codeMsgEntity) {
                // Any successful emission shows the code-sent tip; the contents of the response
                // are not inspected.
                getMvpView().showTipMessage("验证码已发送");
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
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

    public void modifyPwd(String phone,String code,String password){
        Subscription subscription= AppService.getsDaimaniu().modifyPwd(phone, code, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CodeMsgEntity>() {
            @Override
            public void call(CodeMsgEntity codeMsgEntity) {
                // Clickability is restored on both paths, so the user can submit again after
                // either outcome. The success tip is shown before the delayed afterModifyPwd, so
                // it appears first.
                getMvpView().setClickable(true);
                getMvpView().showTipMessage("修改成功");
                // afterModifyPwd runs after a 500 ms delay, on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMvpView().afterModifyPwd();

                    }
                },500);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The button is re-enabled before the error is parsed, so it comes back even when
                // parsing throws.
                getMvpView().setClickable(true);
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

    /**
     * Each check runs only while tip is still null, so the first failure wins and later checks are
     * skipped. The blank and format checks on the phone always run, while the code, password,
     * pattern and match checks need allCheck. For example, a valid phone with a blank code returns
     * true when allCheck is false. The same input shows the enter-code tip and returns false when
     * allCheck is true.
     */
    public boolean inputCheck(String account, String code, String password,String repassword,boolean allCheck){
        String tip=null;
        if(StringUtils.isBlank(account))
            tip="请输入手机号";
        if (tip==null&&!StringUtils.matchPhoneNumber(account))
            tip="手机号不正确";
        if (allCheck&&tip==null&&StringUtils.isBlank(code))
            tip="请输入验证码";
        if (allCheck&&tip==null&&StringUtils.isBlank(password))
            tip="请输入密码";
        if (allCheck&&tip==null&&StringUtils.isBlank(code))
            tip="请输入验证码";
        if (allCheck&&tip==null&&!StringUtils.matchPassword(password))
            tip="密码6-14位数字或字母";
        // The passwords are compared through StringUtils.equals rather than String.equals on
        // password.
        if(allCheck&&tip==null&&!StringUtils.equals(password,repassword))
            tip="密码不一致";
        if(tip!=null)
            getMvpView().showTipMessage(tip);
        return tip==null;
    }
}
