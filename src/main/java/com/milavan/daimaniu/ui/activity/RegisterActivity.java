/*
 * Registration screen that collects a phone number, SMS code, password twice and an optional
 * invite code. Checks and network work go to RegisterPresenter, which reports back through the
 * RegisterMvpView callbacks. initViews wires back navigation and routes both buttons to onClick.
 * onClick reads the fields and then either requests an SMS code and starts a 60 second countdown
 * that greys out the code button, or, with both agreements ticked, registers. The mClickable flag
 * is cleared just before register so later taps are ignored. waitTime follows the countdown, and
 * afterGetSmsCode stores it under the "sms" config key.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.RegisterMvpView;
import com.milavan.daimaniu.ui.presenter.RegisterPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.SnackUtil;
import com.milavan.daimaniu.util.StringUtils;

public class RegisterActivity extends BaseActivity<RegisterMvpView, RegisterPresenter> implements
        RegisterMvpView, View.OnClickListener {
    @Bind(R.id.edit_phoneNum)
    EditText editPhoneNum;
    @Bind(R.id.edit_smsCode)
    EditText editSmsCode;
    @Bind(R.id.edit_password)
    EditText editPassword;
    @Bind(R.id.edit_repassword)
    EditText editRepassword;
    @Bind(R.id.edit_invite)
    EditText editInvite;
    @Bind(R.id.btn_smsCode)
    Button btnSmsCode;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.rootView)
    View rootView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    @Bind(R.id.cb_privacy)
    CheckBox cbPrivacy;
    @Bind(R.id.cb_service)
    CheckBox cbService;
    @Bind(R.id.txt_privacy)
    TextView txtPrivacy;
    @Bind(R.id.txt_service)
    TextView txtService;
    private InputMethodManager imm;
    private String phone;
    private String password;
    private String code;
    private String rePassword;
    private String inviteCode;
    /**
     * Milliseconds left on the running countdown, updated on every tick. stillToWait first loads
     * it from the "sms" config value.
     */
    private long waitTime;
    /**
     * Countdown length and tick period in milliseconds, 60000 and 1000, so the button text steps
     * down about once a second for a minute.
     */
    private int millisInFuture = 60 * 1000;
    private int countDownInterval = 1 * 1000;

    @OnClick(R.id.txt_privacy)
    void toSeePrivacy() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "隐私保护协议");
        bundle.putString("url", "http://www.codeapp.example/help/privacy");
        // Title and page address travel to HtmlActivity in the bundle, and the clicked text view
        // is passed along with them.
        CommonUtil.startActivity(this, txtPrivacy, HtmlActivity.class, bundle);
    }


    @OnClick(R.id.txt_service)
    void toSeeService() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "用户服务协议");
        bundle.putString("url", "http://www.codeapp.example/help/service");
        CommonUtil.startActivity(this, txtService, HtmlActivity.class, bundle);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        // A swipe-back gesture and the toolbar back icon both end in onBackPressed, so either one
        // closes the screen the same way.
        swipBackLayout.setCallBack(new SwipeBackLayout.CallBack() {
            @Override
            public void onFinish() {
                onBackPressed();
            }
        });
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        btnSmsCode.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        // Kept for onClick, which hides the soft keyboard before reading the fields.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    private void stillToWait() {
        // When "sms" holds a positive number a fresh countdown starts, and its length is
        // millisInFuture rather than the stored value. On finish it writes 0 back, so a later call
        // starts no timer.
        waitTime = AppService.getsPreferencesHelper().getIntConfig("sms");
        if (0 < waitTime) {
            //还在等待时间，计时复原状态
            new CountDownTimer(millisInFuture, countDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    waitTime = millisUntilFinished;
                    // The timer can outlive the bound views. Once unbind has set btnSmsCode to
                    // null, a tick skips the UI update instead of throwing.
                    if (btnSmsCode != null) {
                        // Integer division drops the fraction, so 42500 ms left shows 42 seconds.
                        btnSmsCode.setText("等待" + (millisUntilFinished / 1000) + "秒");
                        btnSmsCode.setClickable(false);
                        btnSmsCode.setBackground(getResources().getDrawable(R.drawable.slc_grey_btn));
                    }
                }

                @Override
                public void onFinish() {
                    if (btnSmsCode != null) {
                        AppService.getsPreferencesHelper().saveConfig("sms", 0);
                        btnSmsCode.setText("获取验证码");
                        btnSmsCode.setClickable(true);
                        btnSmsCode.setBackground(getResources().getDrawable(R.drawable.slc_green_btn));
                    }
                }
            }.start();
        }
    }


    @Override
    protected RegisterMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected RegisterPresenter obtainPresenter() {
        mPresenter = new RegisterPresenter();
        return mPresenter;
    }


    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(rootView, tip);
    }

    @Override
    public void startActivity(Class clazz) {
        Intent intent = new Intent(this, clazz);
        // finish comes before the new activity starts, so this screen leaves the back stack. The
        // left_in/right_out pair replaces the default transition.
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
        startActivity(intent);
    }

    @Override
    public void afterRegister() {
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void afterGetSmsCode() {
        // Saves the remaining wait only while waitTime is above zero. waitTime comes from an int
        // config value or from a tick of at most 60000 ms, so the cast to int loses nothing.
        if (0 < waitTime) {
            AppService.getsPreferencesHelper().saveConfig("sms", (int) waitTime);
        }
    }


    @Override
    public boolean isClickable() {
        return mClickable;
    }

    @Override
    public void setClickable(boolean flag) {
        mClickable = flag;
    }


    @Override
    public void onClick(View view) {
        // While mClickable is false, for example after a register call has cleared it, taps on
        // both buttons do nothing.
        if (isClickable()) {
            // The keyboard is hidden only when the input method manager is active and the focused
            // view still has a window token, so the hide call never gets a null token.
            if (imm.isActive() && getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            phone = editPhoneNum.getText().toString().trim();
            code = editSmsCode.getText().toString().trim();
            password = editPassword.getText().toString().trim();
            rePassword = editRepassword.getText().toString().trim();
            inviteCode = editInvite.getText().toString().trim();
            // When StringUtils.isBlank accepts the trimmed invite code, it is replaced with null
            // before it is passed to register.
            if (StringUtils.isBlank(inviteCode)) {
                inviteCode = null;
            }
            switch (view.getId()) {
                case R.id.btn_smsCode:
                    // The check runs with false as its last argument here and with true for
                    // registration. Only when it passes is retriveSmsCode called and the countdown
                    // started, and the countdown begins right after the request without waiting
                    // for its result.
                    if (mPresenter.registerCheck(phone, code, password, rePassword, false)) {
                        //验证成功,获取验证码
                        mPresenter.retriveSmsCode(phone, 0);
                        new CountDownTimer(millisInFuture, countDownInterval) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                waitTime = millisUntilFinished;
                                if (btnSmsCode != null) {
                                    btnSmsCode.setText("等待" + (millisUntilFinished / 1000) + "秒");
                                    btnSmsCode.setClickable(false);
                                    btnSmsCode.setBackground(getResources().getDrawable(R.drawable.slc_grey_btn));
                                }
                            }

                            @Override
                            public void onFinish() {
                                if (btnSmsCode != null) {
                                    btnSmsCode.setText("获取验证码");
                                    btnSmsCode.setClickable(true);
                                    btnSmsCode.setBackground(getResources().getDrawable(R.drawable.slc_green_btn));
                                }
                            }
                        }.start();
                    }
                    break;
                case R.id.btn_register:
                    // Each unticked agreement shows its own tip and ends the case before any
                    // presenter call. Privacy is checked before service.
                    if (!cbPrivacy.isChecked()) {
                        showTipMessage("请确定隐私保护协议");
                        break;
                    }
                    if (!cbService.isChecked()) {
                        showTipMessage("请确定用户服务协议");
                        break;
                    }
                    if (mPresenter.registerCheck(phone, code, password, rePassword, true)) {
                        // Clearing the flag before register blocks a second submission until
                        // setClickable(true) is called again.
                        setClickable(false);
                        mPresenter.register(phone, code, password, inviteCode);
                    }
                    break;
            }

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
