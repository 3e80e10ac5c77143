/*
 * Hosts TribeFragment inside homeContainer and provides only back navigation around it. Both the
 * toolbar's back icon and a finished swipe on the swipe-back layout call onBackPressed. The MVP
 * view hooks are left empty.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.fragment.TribeFragment;
import com.milavan.daimaniu.ui.mvpview.TribeMvpView;
import com.milavan.daimaniu.ui.presenter.TribePresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class TribeActivity extends BaseActivity<TribeMvpView, TribePresenter> implements TribeMvpView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.homeContainer)
    LinearLayout homeContainer;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;

    private TribeFragment tribeFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tribe;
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
        // A new fragment instance is added to homeContainer and shown in a single committed
        // transaction each time initViews runs.
        tribeFragment = new TribeFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.homeContainer, tribeFragment)
                .show(tribeFragment)
                .commit();
    }

    @Override
    protected TribeMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected TribePresenter obtainPresenter() {
        // The base class receives the same instance that is stored in mPresenter.
        mPresenter = new TribePresenter();
        return mPresenter;
    }

    /**
     * Tip messages sent to this screen are dropped, because the body is empty.
     */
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

    @Override
    public void onClick(View v) {

    }
}
