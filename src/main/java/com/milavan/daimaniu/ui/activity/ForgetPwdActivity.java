/*
 * Resets a password using an account, an SMS code and a new password typed twice. The SMS-code
 * button and the complete button both reach onClick, which acts only while the inherited
 * mClickable flag is set. It hides the keyboard, reads the four fields and asks ForgetPwdPresenter
 * to validate them before it requests a code or changes the password. Requesting a code also
 * starts a one-minute countdown that disables the button. Since obtainMvpView returns this, the
 * presenter can answer through showTipMessage, setClickable, startActivity and afterModifyPwd.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.ForgetPwdMvpView;
import com.milavan.daimaniu.ui.presenter.ForgetPwdPresenter;
import com.milavan.daimaniu.util.SnackUtil;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdMvpView, ForgetPwdPresenter> implements ForgetPwdMvpView {
    //倒计时长
    private long millisInFuture = 60 * 1000;
    /**
     * With millisInFuture at 60,000 ms and a 1,000 ms interval, the button label counts down about
     * once a second for a minute.
     */
    private long countDownInterval = 1000;

    @Bind(R.id.edit_newPassword)
    EditText editNewPassword;
    @Bind(R.id.edit_smsCode)
    EditText editSmsCode;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_account)
    EditText editAccount;
    @Bind(R.id.btn_smsCode)
    Button btnSmsCode;
    @Bind(R.id.edit_repassword)
    EditText editRepassword;
    @Bind(R.id.complete)
    TextView complete;
    @Bind(R.id.rootView)
    LinearLayout rootView;
    private InputMethodManager imm;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void initViews() {

        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnSmsCode.setOnClickListener(this);
        complete.setOnClickListener(this);
        // Kept for onClick, which uses it to hide the soft keyboard before each action.
        imm = (InputMethodManager)this.getSystemService(this.INPUT_METHOD_SERVICE);
    }

    @Override
    protected ForgetPwdMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected ForgetPwdPresenter obtainPresenter() {
        mPresenter = new ForgetPwdPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(rootView, tip);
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
    public void startActivity(Class clazz) {
        Intent intent = new Intent(this, clazz);
        // The current screen finishes before the new one starts, so the target replaces it instead
        // of stacking on top, and the transition override applies to this change.
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
        startActivity(intent);
    }

    @Override
    public void afterModifyPwd() {
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onClick(View v) {
        if (isClickable()){
            // Both the focused view and its window token are checked, because hiding the keyboard
            // needs a token and no view may have focus.
            if (imm.isActive()  && getCurrentFocus()!=null){
                if (getCurrentFocus().getWindowToken()!=null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            String editAccountStr = editAccount.getText().toString().trim();
            String editSmsCodeStr = editSmsCode.getText().toString().trim();
            String editRePasswordStr = editRepassword.getText().toString().trim();
            String editNewPasswordStr = editNewPassword.getText().toString().trim();
            switch (v.getId()) {
                case R.id.complete:
                    // Input is checked with true as the last argument. On success, clicks are
                    // blocked with setClickable(false), so further taps do nothing until something
                    // calls setClickable(true) again.
                    if (mPresenter.inputCheck(editAccountStr, editSmsCodeStr, editNewPasswordStr, editRePasswordStr, true)) {
                        setClickable(false);
                        mPresenter.modifyPwd(editAccountStr, editSmsCodeStr,editNewPasswordStr);
                    }
                    break;
                case R.id.btn_smsCode:
                    // The same check runs with false as the last argument, and the countdown
                    // starts only when it passes, right after the code is requested.
                    if (mPresenter.inputCheck(editAccountStr, editSmsCodeStr, editNewPasswordStr, editRePasswordStr, false)) {
                        mPresenter.retriveSmsCode(editAccountStr);
                        //开启倒数
                        new CountDownTimer(millisInFuture, countDownInterval) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The timer is not cancelled in this class and unbind sets
                                // btnSmsCode to null, so each callback checks the field before
                                // using it.
                                if (btnSmsCode!=null){
                                    // Integer division turns the remaining time into whole
                                    // seconds, for example 45,800 ms becomes 45.
                                    btnSmsCode.setText("等待" + millisUntilFinished / 1000 + "秒");
                                    btnSmsCode.setClickable(false);
                                    btnSmsCode.setBackground(getResources().getDrawable(R.drawable.slc_grey_btn));
                                }
                            }

                            @Override
                            public void onFinish() {
                                // When the minute is over, the button gets back its original
                                // label, its clickable state and the green background.
                                if (btnSmsCode!=null) {
                                    btnSmsCode.setText("获取验证码");
                                    btnSmsCode.setClickable(true);
                                    btnSmsCode.setBackground(getResources().getDrawable(R.drawable.slc_green_btn));
                                }
                            }
                        }.start();
                    }
                    break;
            }
        }

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

}
