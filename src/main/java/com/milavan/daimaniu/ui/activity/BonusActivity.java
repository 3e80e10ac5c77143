/*
 * Shows a bonus total and a scrolling bonus history. initViews connects a BonusAdapter to
 * bonusEntityList. It then asks the presenter for the wallet and for the first 15 history rows,
 * and adds a load-more scroll listener. The presenter answers through showBonusView and
 * showBonusHistoryView. Each load-more requests a bigger window that again starts at offset 0, and
 * the reply replaces the list contents instead of being appended.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.BonusEntity;
import com.milavan.daimaniu.model.bean.WalletEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.BonusAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.BonusMvpView;
import com.milavan.daimaniu.ui.presenter.BonusPresenter;
import com.milavan.daimaniu.ui.weidget.RecyclerViewLoadMoreListener;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BonusActivity extends BaseActivity<BonusMvpView,BonusPresenter> implements BonusMvpView,RecyclerViewLoadMoreListener.OnLoadMoreListener{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    @Bind(R.id.txt_total_bonus)
    TextView txtTotalBonus;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private  BonusAdapter adapter;
    /**
     * The adapter holds this same list instance, so the list is changed in place and
     * notifyDataSetChanged tells the adapter to redraw.
     */
    private List<BonusEntity> bonusEntityList=new ArrayList<>();
    /**
     * pager starts at 1 because the first request already covers one page of 15 rows.
     */
    private int pager=1;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_bonus;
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter=new BonusAdapter(this,bonusEntityList);
        recyclerView.setAdapter(adapter);
        mPresenter.queryWallet();
        // The first history request is offset 0 with 15 rows, which equals pager 1 × 15.
        mPresenter.queryBonusHistory(0,15);
        recyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(layoutManager,this,0));
    }

    @Override
    protected BonusMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected BonusPresenter obtainPresenter() {
        mPresenter = new BonusPresenter();
        return mPresenter;
    }

    @Override
    public void showBonusView(WalletEntity walletEntity) {
        txtTotalBonus.setText(walletEntity.getBonus().toString());
    }

    @Override
    public void showBonusHistoryView(List<BonusEntity> bonusHistories) {
        // An empty reply leaves the rows already shown untouched.
        if(!bonusHistories.isEmpty()){
            // Every request starts at offset 0, so the reply is a superset of what is shown, and
            // clearing the list first avoids duplicates. Example: after two load-mores pager is 3,
            // the request is (0, 45), and up to 45 rows replace the earlier 30.
            bonusEntityList.clear();
            for(int i=0;i<bonusHistories.size();i++){
                // compareTo is used instead of equals, so a zero with any scale, such as 0.00, is
                // dropped; BigDecimal.equals would treat 0.00 and 0 as different.
                if(bonusHistories.get(i).getBonusMoney().compareTo(new BigDecimal(0))!=0){
                    bonusEntityList.add(bonusHistories.get(i));
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTipMessage(String tip) {

    }

    @Override
    public void setClickable(boolean flag) {

    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMore() {
        // Each call grows the window by one page: pager 2 asks for 30 rows, pager 3 for 45.
        pager++;
        mPresenter.queryBonusHistory(0,pager*15);
    }
}
