/*
 * Shows the user's available coupons in a list that grows by pages of 15 as the user scrolls.
 * initViews sets up back navigation and the list, then requests the first page. The presenter
 * delivers each page to showCoupons, which appends it to the list the adapter reads. Scrolling
 * near the end calls onLoadMore, which asks for the next page.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.CouponAvailableEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.CouponsAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.CouponMvpView;
import com.milavan.daimaniu.ui.presenter.CouponPresenter;
import com.milavan.daimaniu.ui.weidget.RecyclerViewLoadMoreListener;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @project Daimaniu
 * @description 优惠券界面
 */
public class CouponActivity extends BaseActivity<CouponMvpView, CouponPresenter>
        implements CouponMvpView, RecyclerViewLoadMoreListener.OnLoadMoreListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_hint)
    LinearLayout llHint;
    private List<CouponAvailableEntity> couponsQueryEntityList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_coupon;
    }

    private CouponsAdapter adapter;
    /**
     * One-based page number. The first page is fetched directly with offset 0, and each later page
     * n asks for offset (n - 1) * 15.
     */
    private int pager = 1;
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(layoutManager, this, 0));
        adapter = new CouponsAdapter(this, couponsQueryEntityList);
        recyclerView.setAdapter(adapter);

        // Requests the first page, at offset 0, only after the adapter is attached, so the reply
        // has a list to fill.
        mPresenter.queryCouponsData(0, 15);
    }

    @Override
    protected CouponMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected CouponPresenter obtainPresenter() {
        mPresenter = new CouponPresenter();
        return mPresenter;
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

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMore() {
        pager++;
        // After the first scroll pager is 2, which gives offset 15; the third page starts at 30.
        mPresenter.queryCouponsData((pager - 1) * 15, 15);
    }

    @Override
    public void showCoupons(List<CouponAvailableEntity> couponsQueryEntities) {
        // With no coupons loaded and an empty reply, the hint is shown while the list view keeps
        // its visibility.
        if (couponsQueryEntityList.isEmpty() && couponsQueryEntities.isEmpty()) {
            llHint.setVisibility(View.VISIBLE); //显示 没有Data hint
        } else{
            // Any other reply is appended, and the adapter is notified even when the page is
            // empty.
            couponsQueryEntityList.addAll(couponsQueryEntities);
            adapter.notifyDataSetChanged();
        }
    }
}
