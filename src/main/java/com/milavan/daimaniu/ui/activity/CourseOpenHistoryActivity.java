/*
 * Lists the past openings of one course, fifteen per page, using the course id and cover URL
 * passed in by the launching intent. initViews reads both, builds the list with the cover given to
 * its adapter, and asks the presenter for the first page. Scrolling asks for the next page, and
 * each reply comes back through showOpenHistory, which appends it. The list loads on creation
 * only, not again on resume, and the activity listens on the event bus to show a tip on
 * InReviewEvent.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.InReviewEvent;
import com.milavan.daimaniu.model.bean.CourseEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.ClassInAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.CourseOpenHistoryMvpView;
import com.milavan.daimaniu.ui.presenter.CourseOpenHistoryPresenter;
import com.milavan.daimaniu.ui.weidget.RecyclerViewLoadMoreListener;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseOpenHistoryActivity extends BaseActivity<CourseOpenHistoryMvpView, CourseOpenHistoryPresenter>
        implements CourseOpenHistoryMvpView, RecyclerViewLoadMoreListener.OnLoadMoreListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_hint)
    LinearLayout llHint;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;

    private ClassInAdapter adapter;
    private List<CourseEntity> courseEntityList = new ArrayList<>();

    /**
     * Zero-based page index, left at its default of 0, so the first query starts at offset 0.
     */
    private int pager;
    private int courseId;
    private String cover;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_open_history;
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroy; a tap on a class in review reaches this screen
        // only while registered.
        AppService.getsBus().register(this);
        courseId = getIntent().getExtras().getInt("courseId");
        cover = getIntent().getExtras().getString("cover");
        // the adapter built here needs the cover read above
        initViewController();
        // First page: offset 0 and count 15.
        mPresenter.queryCourseOpenHistory(courseId, pager * 15, 15);
    }

    private void initViewController() {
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
        // The listener is given this activity as its OnLoadMoreListener, so onLoadMore below is
        // what it calls.
        recyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(layoutManager, this, 0));
        adapter = new ClassInAdapter(this, courseEntityList);
        // Each row can then show the course cover passed in by the detail screen, which is that
        // course's first cover URL.
        adapter.setCover(cover);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected CourseOpenHistoryMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected CourseOpenHistoryPresenter obtainPresenter() {
        mPresenter = new CourseOpenHistoryPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(swipBackLayout, tip);
    }

    public void onEventMainThread(InReviewEvent event) {
        showTipMessage("审核中请耐心等待..");
    }

    @Override
    protected void onDestroy() {
        AppService.getsBus().unregister(this);
        super.onDestroy();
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
        // The offset grows by 15 per page: pager 1 asks for items 15 to 29, and pager 2 for items
        // 30 to 44.
        mPresenter.queryCourseOpenHistory(courseId, pager * 15, 15);
    }

    @Override
    public void showOpenHistory(List<CourseEntity> courseEntities) {
        // The hint replaces the list only when nothing is held yet and this page is empty too. An
        // empty later page leaves the list as it is.
        if (courseEntityList.isEmpty() && courseEntities.isEmpty()) {
            llHint.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            if (!courseEntities.isEmpty()) {
                // Pages are only ever appended, never cleared, because this screen never reloads
                // its first page.
                courseEntityList.addAll(courseEntities);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
