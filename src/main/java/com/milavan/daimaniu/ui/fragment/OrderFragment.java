/*
 * Lists the user's orders in pages of 15, with swipe-to-refresh and load-more on scroll. pager
 * holds the page last asked for, and each request passes offset (pager-1)*15 and count 15 to the
 * presenter. Results come back through showOrderList, which replaces the held list when pager is 1
 * and appends otherwise. onResume and onRefresh both go back to the first page. The hint view
 * shows while no orders are held.
 */
package com.milavan.daimaniu.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.OrderBean;
import com.milavan.daimaniu.ui.adapter.recyclerview.OrderAdapter;
import com.milavan.daimaniu.ui.base.BaseFragment;
import com.milavan.daimaniu.ui.mvpview.OrderMvpView;
import com.milavan.daimaniu.ui.presenter.OrderPresenter;
import com.milavan.daimaniu.ui.weidget.RecyclerViewLoadMoreListener;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的订单列表
 */
public class OrderFragment extends BaseFragment<OrderMvpView, OrderPresenter> implements OrderMvpView, RecyclerViewLoadMoreListener.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.orderRecyclerView)
    RecyclerView orderRecyclerView;
    @Bind(R.id.rootView)
    RelativeLayout rootView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.ll_hint)
    LinearLayout llHint;
    private OrderAdapter adapter;
    private List<OrderBean> orderBeanList = new ArrayList<>();
    /**
     * 1-based page of the last request; page 3 asks from offset 30.
     */
    private int pager = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.frag_order;
    }

    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(orderRecyclerView.getContext());
        orderRecyclerView.setLayoutManager(layoutManager);
        adapter = new OrderAdapter(getActivity(), orderBeanList);
        orderRecyclerView.setAdapter(adapter);
        // Scroll events near the end of the list call back onLoadMore on this fragment.
        orderRecyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(layoutManager, this, 0));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.green_text, R.color.green_toolBar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume, and pager goes back to 1 so the result replaces
        // the list instead of being appended.
        mPresenter.queryMyOrderes(0, 15);
        pager = 1;
    }

    @Override
    protected OrderMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected OrderPresenter obtainPresenter() {
        mPresenter = new OrderPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        // A tip ends any pull-to-refresh spinner, so a failed refresh does not keep spinning.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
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
    public void showOrderList(List<OrderBean> orderBeen) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // The hint shows while no order is held, and goes once there are orders.
        if (orderBeanList.isEmpty() && orderBeen.isEmpty()) {
            llHint.setVisibility(View.VISIBLE);
        } else {
            // Page 1 replaces what is held, and later pages append. For example, with pager 2 the
            // results from offset 15 go after the first 15 orders.
            if (pager == 1) {
                orderBeanList.clear();
            }
            orderBeanList.addAll(orderBeen);
            adapter.notifyDataSetChanged();
            llHint.setVisibility(orderBeanList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // pager 1 becomes 2 and the request is from offset (2-1)*15 = 15, for 15 more orders.
        pager++;
        mPresenter.queryMyOrderes(((pager - 1) * 15), 15);
    }

    @Override
    public void onRefresh() {
        // The list is cleared at once, so it is empty while the first page reloads; an empty
        // answer then shows the hint.
        pager = 1;
        orderBeanList.clear();
        adapter.notifyDataSetChanged();
        mPresenter.queryMyOrderes(0, 15);
    }
}
