/*
 * Screen for extra information that only wires navigation. The toolbar's back icon and the
 * SwipeBackLayout's finish callback both route to onBackPressed, so a tap and a swipe end the
 * screen the same way. Tips are shown as snackbars anchored on the swipe layout.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.StepMvpView;
import com.milavan.daimaniu.ui.presenter.StepPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.SnackUtil;

/**
 * 补充信息
 */
public class StepActivity extends BaseActivity<StepMvpView, StepPresenter> implements StepMvpView {

   
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_step;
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
        
        // The callback reuses onBackPressed instead of calling finish directly, so a swipe-away
        // goes through the same back handling as the navigation icon.
        swipBackLayout.setCallBack(new SwipeBackLayout.CallBack() {
            @Override
            public void onFinish() {
                onBackPressed();
            }
        });
    }

    @Override
    protected StepMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected StepPresenter obtainPresenter() {
        // Also assigned to mPresenter, so the field is set as well as returned.
        mPresenter = new StepPresenter();
        return mPresenter;
    }

    

   

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(swipBackLayout, tip);
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void setClickable(boolean flag) {
    }

    
}
