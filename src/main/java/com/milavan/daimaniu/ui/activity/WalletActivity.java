/*
 * Shows the wallet screen and opens one of four sub-screens (coupon check, bonus, coupon,
 * earnings) when the matching row is tapped. Each opening uses a scale-up transition that starts
 * from the tapped row. The activity overrides the base activity's hooks for the layout id, view
 * setup, MVP view and presenter. The companion ViewBinder fills the annotated fields and calls the
 * click handlers. Back navigation comes from both the toolbar icon and the swipe-back layout
 * finishing a swipe.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.WalletMvpView;
import com.milavan.daimaniu.ui.presenter.WalletPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class WalletActivity extends BaseActivity<WalletMvpView, WalletPresenter> implements WalletMvpView {

    /**
     * Fields are package-private so the ViewBinder can assign and null them; they are null before
     * binding and after unbind.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.rl_checkCoupon)
    RelativeLayout rlCheckCoupon;

    @Bind(R.id.rl_myBonus)
    RelativeLayout rlMyBonus;

    @Bind(R.id.rl_myCoupon)
    RelativeLayout rlMyCoupon;

    @Bind(R.id.rl_earning)
    RelativeLayout rlEarning;

    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;

    /**
     * Handlers are package-private for the same reason; each passes its own row as the view the
     * next screen scales up from.
     */
    @OnClick(R.id.rl_checkCoupon)
    void startCheckCoupon(){
        startToActivity(rlCheckCoupon,CheckCouponActivity.class);
    }

    @OnClick(R.id.rl_myBonus)
    void startBonus(){
        startToActivity(rlMyBonus,BonusActivity.class);
    }

    @OnClick(R.id.rl_myCoupon)
    void startCoupon(){
        startToActivity(rlMyCoupon,CouponActivity.class);
    }

    @OnClick(R.id.rl_earning)
    void startEarn(){
        startToActivity(rlEarning,EarnActivity.class);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initViews() {
        // Finishing a swipe goes through onBackPressed, so it takes the same exit path as the back
        // key and the toolbar icon.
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
    }

    @Override
    protected WalletMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected WalletPresenter obtainPresenter() {
        // Also stores the new presenter in the inherited mPresenter field, so each call replaces
        // the previous instance.
        mPresenter = new WalletPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String message) {
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void setClickable(boolean clickable) {
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The bundle is empty, so the started activity gets no extras from here. The animation grows
     * the new screen from a zero-size rect at the view's centre; for a 400 by 120 row the start
     * point is (200, 60) relative to the view.
     */
    private void startToActivity(View view,Class clazz) {
        Intent intent = new Intent(this, clazz);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(
                view, // The view which starts the transition
                view.getWidth() / 2, view.getHeight() / 2, // scale up from the center of the view
                0, 0 // initial width and height of the new activity
        );

        // ActivityCompat applies the options where the platform supports them and otherwise starts
        // the activity without the animation.
        ActivityCompat.startActivity(this, intent, options.toBundle());

    }
}
