/*
 * Lets the user change the password by entering the old password, the new one and a repeat of it.
 * initViews wires the swipe-back and toolbar arrow to onBackPressed and registers the complete
 * button. onClick hides the keyboard, has the presenter check the three trimmed values and, if
 * they pass, asks it to change the password using the old and new values. The presenter reports
 * success through afterModify, which closes the screen with the same left-in and right-out
 * transition as back.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.ModifyPwdMvpView;
import com.milavan.daimaniu.ui.presenter.ModifyPwdPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.SnackUtil;

public class ModifyPwdActivity extends BaseActivity<ModifyPwdMvpView, ModifyPwdPresenter>
        implements ModifyPwdMvpView {
    @Bind(R.id.complete)
    TextView complete;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_oldpassword)
    EditText editOldpassword;
    @Bind(R.id.edit_newPassword)
    EditText editNewPassword;
    @Bind(R.id.edit_repassword)
    EditText editRepassword;
    /**
     * Fetched in initViews; closeSoftWindow dereferences it, so onBackPressed and onClick both
     * depend on initViews having run.
     */
    private InputMethodManager imm;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initViews() {
        swipBackLayout.setCallBack(new SwipeBackLayout.CallBack() {
            @Override
            public void onFinish() {
                onBackPressed();
            }
        });

        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        complete.setOnClickListener(this);
    }

    @Override
    protected ModifyPwdMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected ModifyPwdPresenter obtainPresenter() {
        mPresenter = new ModifyPwdPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(swipBackLayout, tip);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before leaving so it does not linger over the previous screen.
        closeSoftWindow();
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public boolean isClickable() {
        // Always false and setClickable does nothing; onClick never consults this, so complete
        // stays tappable while a request runs.
        return false;
    }

    @Override
    public void setClickable(boolean flag) {}

    @Override
    public void onClick(View view) {
        closeSoftWindow();
        // All three values are trimmed, so a password with leading or trailing spaces is checked
        // and sent without them.
        String oldPwd = editOldpassword.getText().toString().trim();
        String newPwd = editNewPassword.getText().toString().trim();
        String rePwd = editRepassword.getText().toString().trim();
        switch (view.getId()) {
            case R.id.complete:
                if (mPresenter.inputCheck(oldPwd, newPwd, rePwd)) {
                    // rePwd feeds only the check; modifyPwd receives just the old and new values.
                    mPresenter.modifyPwd(oldPwd, newPwd);
                }
                break;
            default:
                break;
        }
    }

    private void closeSoftWindow() {
        // Both focus checks guard the same call: without a focused view that has a window token,
        // there is no window to hide the keyboard from.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void afterModify() {
        // Unlike onBackPressed, this does not hide the keyboard first; onClick has already done
        // that before the request.
        this.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
