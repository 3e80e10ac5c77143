/*
 * Logs a user in with account and password, and links to password recovery and registration.
 * initViews reads an optional "restart" flag, registers the activity as click listener for the
 * login button and the two text links, and calls mPresenter.initLogin. The presenter answers
 * through cacheUserName, which fills in the saved account and avatar. When a stored uid exists,
 * cacheUserName also logs in through ywLogin and goes straight to HomeActivity. Clicks pass only
 * while mClickable is set; a login attempt clears it, and in this class only setClickable can set
 * it again.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.core.DaimaniuApplication;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.LoginMvpView;
import com.milavan.daimaniu.ui.presenter.LoginPresenter;
import com.milavan.daimaniu.util.SnackUtil;
import com.milavan.daimaniu.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoginActivity extends BaseActivity<LoginMvpView, LoginPresenter>
        implements LoginMvpView {
    @Bind(R.id.edit_account)
    EditText editAccount;
    @Bind(R.id.edit_password)
    EditText editPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.sina)
    ImageButton sina;
    @Bind(R.id.qq)
    ImageButton qq;
    @Bind(R.id.wechat)
    ImageButton wechat;
    @Bind(R.id.forgetPassword)
    TextView forgetPassword;
    @Bind(R.id.noAccount)
    TextView noAccount;
    @Bind(R.id.rootView)
    RelativeLayout rootView;
    @Bind(R.id.img_cancel)
    ImageView imgCancel;
    @Bind(R.id.img_avatar)
    CircleImageView imgAvatar;

    /**
     * Taken from the "restart" extra and left at 0 when absent; the value 1 makes back open
     * HomeActivity with finish true instead of leaving this screen.
     */
    private int restart;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            restart = bundle.getInt("restart");
        }

        noAccount.setOnClickListener(this);
        forgetPassword.setOnClickListener(this);
        btnLogin.setOnClickListener(this);

        mPresenter.initLogin();
    }

    @Override
    protected LoginMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected LoginPresenter obtainPresenter() {
        mPresenter = new LoginPresenter();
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
    public void startActivity(Class clazz, boolean finish) {
        // The scale-up starts from a zero-size rectangle at the centre of rootView; a 1080x1920
        // root grows from (540, 960).
        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeScaleUpAnimation(rootView, (int) (rootView.getWidth() / 2),
                        (int) (rootView.getHeight() / 2), 0, 0);
        Intent intent = new Intent(this, clazz);
        if (finish) {
            // With finish true, clearActivities runs before the new activity starts; with false,
            // the login screen stays underneath.
            DaimaniuApplication.clearActivities();
        }
        ActivityCompat.startActivity(this, new Intent(this, clazz), options.toBundle());
    }

    @Override
    public void cacheUserName(String userName, int id, String code, String avatar) {
        // A null userName skips everything, including auto-login. The avatar loads only when it is
        // not blank, with ic_launch as the placeholder.
        if (userName != null) {
            editAccount.setText(userName);
            if (!StringUtils.isBlank(avatar))
                Glide.with(this).load(avatar).placeholder(R.mipmap.ic_launch).into(imgAvatar);
            int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
            // -1 counts as no stored uid; any other value logs in through ywLogin with the given
            // code, opens HomeActivity and closes this screen.
            if (-1 != uid) {
                mPresenter.ywLogin(uid, code);
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When opened for a restart, back leads to the home screen instead of returning to
        // whatever was below; otherwise it closes with a bottom slide-out.
        if (1 == restart) {
            startActivity(HomeActivity.class, true);
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.stay_in, R.anim.push_bottom_out);
        }
    }

    @Override
    public void onClick(View v) {
        // While clicks are blocked, every control handled here is ignored, including the
        // forgot-password and register links.
        if (isClickable()) {
            String account = editAccount.getText().toString().trim();
            String password = editPassword.getText().toString().trim();

            switch (v.getId()) {
                case R.id.btn_login:
                    if (mPresenter.inputCheck(account, password)) {
                        // Blocking before the request keeps a second tap from starting another
                        // login while the first is pending.
                        setClickable(false);
                        mPresenter.login(account, password);
                    }
                    break;
                case R.id.forgetPassword:
                    startActivity(ForgetPwdActivity.class, false);
                    break;
                case R.id.noAccount:
                    startActivity(RegisterActivity.class, false);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.img_cancel)
    void setImgCancel() {
        onBackPressed();
    }
}
