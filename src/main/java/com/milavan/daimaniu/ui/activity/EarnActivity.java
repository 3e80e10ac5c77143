/*
 * Shows the user's wallet: balance and course income in two labels, the account flow as a divided
 * list, and a button that opens the transfer-out screen. The presenter answers through
 * showCourseInView for the wallet and showAccountFlow for the flow. Swipe-back and the toolbar
 * arrow both leave through onBackPressed.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.AccountFlowEntity;
import com.milavan.daimaniu.model.bean.WalletEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.AccountFlowAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.EarnMvpView;
import com.milavan.daimaniu.ui.presenter.EarnPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

import java.util.ArrayList;
import java.util.List;

public class EarnActivity extends BaseActivity<EarnMvpView, EarnPresenter> implements EarnMvpView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.txt_balance)
    TextView txtBalance;
    @Bind(R.id.txt_courseIn_total)
    TextView txtCourseInTotal;
    @Bind(R.id.transferOut)
    TextView transferOut;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Owned jointly with accountFlowAdapter, so it is refilled in place and never reassigned.
     */
    private List<AccountFlowEntity> accountFlowEntityList = new ArrayList<>();
    private AccountFlowAdapter accountFlowAdapter;

    @OnClick(R.id.transferOut)
    void setTransferOut() {
        Intent intent = new Intent(this, TransferOutActivity.class);
        // The new screen scales up from a 0 by 0 rectangle at the button's centre. For example, a
        // 200 by 80 button makes it grow from point (100, 40) within the button.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(transferOut,
                transferOut.getWidth() / 2, transferOut.getHeight() / 2, 0, 0);
        ActivityCompat.startActivity(this, intent, options.toBundle());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_earn;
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

        initRecyclerView();
    }

    @Override
    protected void resumeViews() {
        // The wallet and the account flow are both queried on every resume, so a withdrawal shows
        // in the balance as in the flow.
        mPresenter.queryWallet();
        mPresenter.queryAccountFlow();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        accountFlowAdapter = new AccountFlowAdapter(this, accountFlowEntityList);
        recyclerView.setAdapter(accountFlowAdapter);
        // Separates rows with the list_divider_h drawable.
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.list_divider_h), true));

    }

    @Override
    protected EarnMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected EarnPresenter obtainPresenter() {
        mPresenter = new EarnPresenter();
        return mPresenter;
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

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showCourseInView(WalletEntity walletEntity) {
        // Both amounts are shown as their toString text, with no formatting added here.
        txtBalance.setText(walletEntity.getBalance().toString());
        txtCourseInTotal.setText(walletEntity.getCourseIn().toString());
    }

    @Override
    public void showAccountFlow(List<AccountFlowEntity> accountFlowEntities) {
        // Each answer holds the whole flow, so it replaces what is shown. The list is left alone
        // only when it is empty and the result is also empty.
        if (!accountFlowEntityList.isEmpty() || !accountFlowEntities.isEmpty()) {
            accountFlowEntityList.clear();
            accountFlowEntityList.addAll(accountFlowEntities);
            accountFlowAdapter.notifyDataSetChanged();
        }
    }
}
