/*
 * Shows a list of courses that the presenter fetches for a query id passed in the intent extras,
 * or a hint panel when there is nothing to show. initViews first wires the back paths and attaches
 * a CoursesAdapter to the shared discoverCourseEntities list. It then either shows the hint at
 * once, when there are no extras, or asks the presenter for the courses. The presenter answers
 * through showLatestCourses, which appends to that same list and refreshes the adapter. Clickable
 * state and clicks are not used on this screen.
 */
package com.milavan.daimaniu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.DiscoverCourseEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.CoursesAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.LatestMvpView;
import com.milavan.daimaniu.ui.presenter.LatestPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.ArrayList;
import java.util.List;

public class LatestCourseActivity extends BaseActivity<LatestMvpView, LatestPresenter>
        implements LatestMvpView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_courses)
    RecyclerView rvCourses;
    private CoursesAdapter coursesAdapter;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    @Bind(R.id.ll_hint)
    LinearLayout llHint;

    /**
     * Backing list handed to the adapter by reference; results are only appended to it, so the
     * adapter shows them after notifyDataSetChanged.
     */
    private List<DiscoverCourseEntity> discoverCourseEntities = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lastest_courses;
    }

    @Override
    protected void initViews() {
        // init must run first so the adapter is attached before the presenter can deliver any
        // result.
        init();
        Bundle bundle = getIntent().getExtras();
        // With no extras at all there is no query to run, so the hint takes the list's place.
        if (bundle == null) {
            rvCourses.setVisibility(View.GONE);
            llHint.setVisibility(View.VISIBLE);
        } else {
            // Bundle.getInt returns 0 when "queryId" is absent, so extras without that key query
            // id 0.
            int queryId = bundle.getInt("queryId");
            mPresenter.queryLatestCourses(queryId);
        }
    }

    private void init() {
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

        LinearLayoutManager layoutManager = new LinearLayoutManager(rvCourses.getContext());
        rvCourses.setLayoutManager(layoutManager);
        coursesAdapter = new CoursesAdapter(this, discoverCourseEntities);
        rvCourses.setAdapter(coursesAdapter);
    }

    @Override
    protected LatestMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected LatestPresenter obtainPresenter() {
        mPresenter = new LatestPresenter();
        return (LatestPresenter) mPresenter;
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
    public void showLatestCourses(List<DiscoverCourseEntity> entityList) {
        // There are three outcomes: nothing shown yet and nothing returned shows the hint; a
        // non-empty result is appended and the adapter refreshed; an empty result after earlier
        // items changes nothing. Example: a first call with 3 courses shows 3, and a later call
        // with an empty list keeps those 3 visible.
        if (discoverCourseEntities.isEmpty() && entityList.isEmpty()) {
            rvCourses.setVisibility(View.GONE);
            llHint.setVisibility(View.VISIBLE);
        } else if (!entityList.isEmpty()) {
            discoverCourseEntities.addAll(entityList);
            coursesAdapter.notifyDataSetChanged();
        }
    }
}
