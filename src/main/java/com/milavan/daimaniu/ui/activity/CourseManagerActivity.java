/*
 * Lists the courses a teacher holds, fifteen per page, and opens the screen for offering a new
 * course. Each onResume resets to the first page and asks the presenter for it, and scrolling the
 * list calls onLoadMore for the next page. The presenter hands each page back through
 * showTeacherCourses, which clears or appends depending on the pager value at that moment. The
 * activity is registered on the app's event bus from initViews until onDestroy, so it can show a
 * tip on InReviewEvent.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.InReviewEvent;
import com.milavan.daimaniu.model.bean.TeacherCourseEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.TeacherCourseAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.CourseManagerMvpView;
import com.milavan.daimaniu.ui.presenter.CourseManagerPresenter;
import com.milavan.daimaniu.ui.weidget.RecyclerViewLoadMoreListener;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseManagerActivity extends BaseActivity<CourseManagerMvpView, CourseManagerPresenter> implements CourseManagerMvpView,
        RecyclerViewLoadMoreListener.OnLoadMoreListener {

    @Bind(R.id.btn_add)
    ImageView btnAdd;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    @Bind(R.id.ll_hint)
    LinearLayout llHint;

    private TeacherCourseAdapter adapter;
    private List<TeacherCourseEntity> teacherCourseEntityList = new ArrayList<>();
    /**
     * One-based page number last requested: onResume sets it to 1, onLoadMore raises it, and
     * showTeacherCourses reads it to decide whether a page replaces the list.
     */
    private int pager = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_manager;
    }

    @Override
    protected void initViews() {
        AppService.getsBus().register(this);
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

        btnAdd.setOnClickListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds this same list object, so changes to teacherCourseEntityList show once
        // notifyDataSetChanged is called.
        adapter = new TeacherCourseAdapter(this, teacherCourseEntityList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(layoutManager, this, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reset must come before the query so the reply clears the old list; otherwise
        // reloading page one on return would append the same courses a second time.
        pager = 1;
        mPresenter.queryTeacherCourses(0, 15);
    }

    @Override
    protected CourseManagerMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected CourseManagerPresenter obtainPresenter() {
        mPresenter = new CourseManagerPresenter();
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
        // Only btnAdd is given this listener here, so the view passed in is not checked.
        CommonUtil.startActivity(this, btnAdd, TeacherOfferCourseActivity.class, null);
    }

    @Override
    public void showTeacherCourses(List<TeacherCourseEntity> teacherCourseEntities) {
        // The hint shows while no course is held, and goes once there are courses.
        if (teacherCourseEntities.isEmpty() && teacherCourseEntityList.isEmpty()) {
            llHint.setVisibility(View.VISIBLE);
        } else {
            // A first-page reply replaces what is held, and a later page is appended.
            if (1 == pager) teacherCourseEntityList.clear();
            teacherCourseEntityList.addAll(teacherCourseEntities);
            adapter.notifyDataSetChanged();
            llHint.setVisibility(teacherCourseEntityList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        pager++;
        // The offset counts from zero: pager 2 asks for items 15 to 29, and pager 3 for items 30
        // to 44.
        mPresenter.queryTeacherCourses((pager - 1) * 15, 15);
    }

    // Event bus callback, delivered on the main thread
    public void onEventMainThread(InReviewEvent event) {
        showTipMessage("审核中请耐心等待..");
    }

    @Override
    protected void onDestroy() {
        // Undoes the register call made in initViews.
        AppService.getsBus().unregister(this);
        super.onDestroy();
    }
}
