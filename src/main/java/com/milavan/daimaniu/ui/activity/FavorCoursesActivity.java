/*
 * Lists the user's favourite courses, with paging that asks for a larger count each time.
 * initViews makes both the swipe-back gesture and the toolbar arrow call onBackPressed, binds
 * FavorCourseAdapter to a list this activity owns, requests the first 15 items and adds a
 * load-more scroll listener. The presenter answers through showFavorCourses, which replaces the
 * shared list's contents in place. onLoadMore raises the page count and requests everything from
 * offset 0 again.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.FavorCourseEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.FavorCourseAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.FavorCoursesMvpView;
import com.milavan.daimaniu.ui.presenter.FavorCoursesPresenter;
import com.milavan.daimaniu.ui.weidget.RecyclerViewLoadMoreListener;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.ArrayList;
import java.util.List;

public class FavorCoursesActivity extends BaseActivity<FavorCoursesMvpView, FavorCoursesPresenter> implements FavorCoursesMvpView, RecyclerViewLoadMoreListener.OnLoadMoreListener
{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    @Bind(R.id.ll_hint)
    LinearLayout llHint;

    private FavorCourseAdapter adapter;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * reassigned, followed by a notify call.
     */
    private List<FavorCourseEntity> favorCourseEntityList = new ArrayList<>();

    /**
     * The number of 15-item pages requested so far; it starts at 1 to match the first request.
     */
    private int pagers = 1;


    @Override
    protected int getContentViewId()
    {
        return R.layout.activity_favor_courses;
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

        adapter = new FavorCourseAdapter(this, favorCourseEntityList);
        recyclerView.setAdapter(adapter);

        // The first request asks for offset 0 and 15 items, which equals 15 × pagers while pagers
        // is 1.
        mPresenter.queryFavorCourses(0, 15);

        recyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(layoutManager, this, 0));
    }

    @Override
    protected FavorCoursesMvpView obtainMvpView()
    {
        return this;
    }

    @Override
    protected FavorCoursesPresenter obtainPresenter()
    {
        mPresenter = new FavorCoursesPresenter();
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
    public void showFavorCourses(List<FavorCourseEntity> favorCourseEntities)
    {
        // The hint appears only when both the answer and the current list are empty. In every
        // other case the list is replaced by the answer; for example, 15 shown items and an empty
        // answer leave an empty list without the hint.
        if (favorCourseEntities.isEmpty() && favorCourseEntityList.isEmpty())
        {
            llHint.setVisibility(View.VISIBLE);
        }
        else
        {
            favorCourseEntityList.clear();
            favorCourseEntityList.addAll(favorCourseEntities);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore()
    {
        // Example: the first load-more raises pagers to 2 and asks for 30 items from offset 0,
        // which covers the first 15 again.
        pagers++;
        mPresenter.queryFavorCourses(0, pagers * 15);
    }
}
