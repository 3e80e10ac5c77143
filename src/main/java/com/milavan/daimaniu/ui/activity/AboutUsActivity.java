/*
 * Shows the app name and the build's version name under a toolbar whose back arrow acts as the
 * back key; it loads nothing, and the presenter it creates is not called here.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.milavan.daimaniu.BuildConfig;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.AboutUsMvpView;
import com.milavan.daimaniu.ui.presenter.AboutUsPresenter;
import com.milavan.daimaniu.util.SnackUtil;

/**
 * The app's name and version.
 */
public class AboutUsActivity extends BaseActivity<AboutUsMvpView, AboutUsPresenter> implements AboutUsMvpView {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {
        // The navigation icon runs onBackPressed, the same as the system back key.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("关于我们");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.txt_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.txt_version)).setText("版本 " + BuildConfig.VERSION_NAME);
    }

    @Override
    protected AboutUsMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected AboutUsPresenter obtainPresenter() {
        // Stores the new presenter in mPresenter as well as returning it.
        mPresenter = new AboutUsPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String msg) {
        // Tips appear as a snackbar on the layout's rootView.
        SnackUtil.show(findViewById(R.id.rootView), msg);
    }

    @Override
    public boolean isClickable() {
        // mClickable is kept by BaseActivity; these two only read and write it.
        return mClickable;
    }

    @Override
    public void setClickable(boolean flag) {
        mClickable = flag;
    }

    /**
     * Empty: nothing in this screen registers the activity as a click listener.
     */
    @Override
    public void onClick(View v) {
    }
}
