/*
 * Settings screen whose rows each open another screen through CommonUtil.startActivity. The logout
 * button asks SettingPresenter to log out, and the presenter answers through the SettingMvpView
 * callbacks. reStart then opens the login screen with a restart marker and a scale-up animation
 * from the logout button. initViews wires back navigation and reads the user passed in by the
 * launching intent.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.LoginUserEntity;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.SettingMvpView;
import com.milavan.daimaniu.ui.presenter.SettingPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.SnackUtil;

public class SettingActivity extends BaseActivity<SettingMvpView, SettingPresenter> implements SettingMvpView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rl_modifyPwd)
    RelativeLayout rlModifyPwd;
    @Bind(R.id.rl_feedBack)
    RelativeLayout rlFeedBack;
    @Bind(R.id.rl_aboutUs)
    RelativeLayout rlAboutUs;
    @Bind(R.id.rl_questions)
    RelativeLayout rlQuestions;
    @Bind(R.id.btn_logout)
    Button btnLogout;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    @Bind(R.id.rl_step)
    RelativeLayout rlStep;
    private LoginUserEntity userEntity;

    @OnClick(R.id.rl_modifyPwd)
    void setNewPwd() {
        CommonUtil.startActivity(this, rlModifyPwd, ModifyPwdActivity.class, null);
    }

    @OnClick(R.id.rl_feedBack)
    void setFeedBack() {
        CommonUtil.startActivity(this, rlFeedBack, FeedBackActivity.class, null);
    }


    @OnClick(R.id.rl_aboutUs)
    void toAboutUs() {
        CommonUtil.startActivity(this, rlAboutUs, AboutUsActivity.class, null);
    }

    @OnClick(R.id.rl_questions)
    void toQuestions() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "常见问题");
        bundle.putString("url", "http://codeapp.example/help/problem");
        // The help page's title and address go to HtmlActivity in the bundle, while the other rows
        // pass no bundle.
        CommonUtil.startActivity(this, rlQuestions, HtmlActivity.class, bundle);
    }

    @OnClick(R.id.rl_step)
    void toStep() {
        CommonUtil.startActivity(this, rlStep, StepActivity.class, null);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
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
        // setSupportActionBar installs its own navigation handling. The navigation listener is
        // therefore set afterwards, which leaves onBackPressed in charge of the icon.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The launching intent must carry extras, because getExtras returns null otherwise and
        // this line throws. The value under "userInfo" must be a LoginUserEntity for the cast to
        // succeed.
        userEntity = (LoginUserEntity) getIntent().getExtras().getSerializable("userInfo");
        // The activity itself is the listener, so a logout tap lands in onClick.
        btnLogout.setOnClickListener(this);
    }


    @Override
    protected SettingMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected SettingPresenter obtainPresenter() {
        mPresenter = new SettingPresenter();
        return mPresenter;
    }


    @Override
    public void showTipMessage(String tips) {
        SnackUtil.show(swipBackLayout, tips);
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
    public void onClick(View v) {
        // btnLogout is the only view this activity registers with this listener, so every call
        // here is a logout request.
        setClickable(false);
        mPresenter.logout();
    }

    @Override
    public void reStart() {
        Intent intent = new Intent(this, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("restart", 1);
        intent.putExtras(bundle);
        // The login screen grows from the logout button's center, starting at size 0 by 0. For
        // example, a 600 by 120 pixel button gives a start point of (300, 60) relative to the
        // button.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(btnLogout,
                btnLogout.getWidth() / 2, btnLogout.getHeight() / 2, 0, 0);
        // reStart starts the login screen without finishing this one, and the "restart" value of 1
        // reaches LoginActivity in the extras.
        ActivityCompat.startActivity(this, intent, options.toBundle());
    }
}
