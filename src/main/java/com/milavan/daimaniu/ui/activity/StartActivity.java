/*
 * Splash screen that refreshes user data through the presenter, plays the splash animation on the
 * start image and, after two seconds, opens either the introduction slides or the home screen. The
 * choice rests on the firstStart config read in initViews: -1 leads to SlideActivity and any other
 * value leads to HomeActivity. SlideActivity stores 1 under that key. Back presses are ignored
 * while the splash shows.
 */
package com.milavan.daimaniu.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.StartMvpView;
import com.milavan.daimaniu.ui.presenter.StartPresenter;
import com.milavan.daimaniu.util.CommonUtil;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 引导页
 */
public class StartActivity extends BaseActivity<StartMvpView, StartPresenter> implements StartMvpView {
    
    @Bind(R.id.img_start)
    ImageView imgStart;

    /**
     * Read once in initViews before the timer is scheduled, so the timer task sees that value and
     * not a later one.
     */
    private int firstStart;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_start;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // Logs the current epoch milliseconds under this tag, marking when the splash views are
        // set up.
        Log.d("GRH_Time", new Date().getTime() + "StartActivity");
        mPresenter.refreshUserData();
        Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.splash);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imgStart.startAnimation(alphaAnimation);
        firstStart = AppService.getsPreferencesHelper().getIntConfig("firstStart");
        // The task runs once, 2000 ms later, on the Timer's own thread rather than the UI thread.
        // The image view is handed to CommonUtil.startActivity together with the target class and
        // a null third argument.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (-1 == firstStart) {
                    CommonUtil.startActivity(imgStart, SlideActivity.class,null);
                } else {
                    CommonUtil.startActivity(imgStart,HomeActivity.class,null);
                }
            }
        },2000);
    }

    

    /**
     * Left empty so back cannot close the splash before the timer fires.
     */
    @Override
    public void onBackPressed() {
    }
    
    @Override
    protected StartMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected StartPresenter obtainPresenter() {
        mPresenter = new StartPresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showTipMessage(String tip) {

    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void setClickable(boolean flag) {

    }

}
