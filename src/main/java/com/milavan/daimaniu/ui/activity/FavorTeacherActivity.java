/*
 * Lists the user's favourite teachers, with paging that requests a larger count each time.
 * initViews makes the swipe-back gesture and the toolbar arrow call onBackPressed, installs a
 * linear layout manager and load-more listener, binds FavorTeacherAdapter to a list this activity
 * owns, and then sends the first query. showFavorTeachers is the presenter's answer and replaces
 * the shared list's contents in place. onLoadMore raises the page count and requests again from
 * offset 0.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.FavorTeacherEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.FavorTeacherAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.FavorTeacherMvpView;
import com.milavan.daimaniu.ui.presenter.FavorTeacherPresenter;
import com.milavan.daimaniu.ui.weidget.RecyclerViewLoadMoreListener;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.ArrayList;
import java.util.List;

public class FavorTeacherActivity extends BaseActivity<FavorTeacherMvpView, FavorTeacherPresenter> implements FavorTeacherMvpView, RecyclerViewLoadMoreListener.OnLoadMoreListener
{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    @Bind(R.id.ll_hint)
    LinearLayout llHint;

    private FavorTeacherAdapter adapter;
    /**
     * The adapter keeps this same list object, so the list is refilled in place and never
     * reassigned.
     */
    private List<FavorTeacherEntity> favorTeacherEntityList = new ArrayList<>();
    /**
     * The number of 15-item pages requested; it starts at 1, so the first request covers 15
     * teachers.
     */
    private int pagers = 1;

    @Override
    protected int getContentViewId()
    {
        return R.layout.activity_favor_teacher;
    }

    @Override
    protected void initViews()
    {
        swipBackLayout.setCallBack(new SwipeBackLayout.CallBack()
        {
            @Override
            public void onFinish()
            {
                onBackPressed();
            }
        });

        toolbar.setNavigationIcon(R.mipmap.ic_back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The load-more listener is added before the adapter is set, and it calls back into
        // onLoadMore on this activity.
        recyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(layoutManager, this, 0));

        adapter = new FavorTeacherAdapter(this, favorTeacherEntityList);
        recyclerView.setAdapter(adapter);

        // With pagers at 1, this asks for offset 0 and 15 × 1 = 15 items.
        mPresenter.queryFavorTeachers(0, 15 * pagers);
    }

    @Override
    protected FavorTeacherMvpView obtainMvpView()
    {
        return this;
    }

    @Override
    protected FavorTeacherPresenter obtainPresenter()
    {
        mPresenter = new FavorTeacherPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip)
    {
        SnackUtil.show(swipBackLayout, tip);
    }

    @Override
    public void onClick(View v)
    {

    }

    @Override
    public void setClickable(boolean flag)
    {

    }

    @Override
    public boolean isClickable()
    {
        return false;
    }

    @Override
    public void showFavorTeachers(List<FavorTeacherEntity> favorTeacherEntities)
    {
        // The hint appears only when both the answer and the current list are empty; otherwise the
        // answer replaces the list, so an empty answer after earlier data leaves an empty list
        // with the hint hidden.
        if (favorTeacherEntities.isEmpty() && favorTeacherEntityList.isEmpty())
        {
            llHint.setVisibility(View.VISIBLE);
        }
        else
        {
            favorTeacherEntityList.clear();
            favorTeacherEntityList.addAll(favorTeacherEntities);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore()
    {
        // Asks for every page so far, as the first request does, since the answer replaces the list.
        pagers++;
        // Example: after two load-more calls pagers is 3, so this asks for offset 0 and 45 items.
        mPresenter.queryFavorTeachers(0, 15 * pagers);
    }
}
