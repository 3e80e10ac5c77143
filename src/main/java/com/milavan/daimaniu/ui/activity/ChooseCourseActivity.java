/*
 * Lists the courses the user may pick from, loaded page by page through the presenter, and returns
 * the chosen one to the caller. initViews builds the list, attaches a scroll listener that calls
 * onLoadMore, and requests the first 15 items. Each batch arrives in showAvailableCourses and is
 * appended to the list the adapter renders. Tapping complete runs onClick, which scans that same
 * list for the first entry whose getDeleted() is 3. It then returns that entry's id, cover and
 * title via setResult.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.CourseAvailableEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.CourseChooseAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.ChooseCourseMvpView;
import com.milavan.daimaniu.ui.presenter.ChooseCoursePresenter;
import com.milavan.daimaniu.ui.weidget.RecyclerViewLoadMoreListener;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseCourseActivity extends BaseActivity<ChooseCourseMvpView, ChooseCoursePresenter>implements ChooseCourseMvpView,RecyclerViewLoadMoreListener.OnLoadMoreListener{

    @Bind(R.id.complete)
    TextView complete;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    @Bind(R.id.ll_hint)
    LinearLayout llHint;
    @Bind(R.id.btn_addCourse)
    Button btnAddCourse;

    private CourseChooseAdapter adapter;
    /**
     * The adapter is given this same instance, so appending here and then notifying is how new
     * rows appear. Nothing in this class clears it.
     */
    private List<CourseAvailableEntity> courseAvailableEntityList = new ArrayList<>();
    /**
     * Pages are counted from 1, and page n is requested at offset (n-1)*15.
     */
    private int pager = 1;

    @OnClick(R.id.btn_addCourse)
    void addCourse(){
        CommonUtil.startActivity(btnAddCourse, CourseManagerActivity.class,null);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_course;
    }

    @Override
    protected void initViews() {
        // Swipe-back and the toolbar arrow both exit through onBackPressed, so both close the
        // screen the same way.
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

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CourseChooseAdapter(this, courseAvailableEntityList);

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(
                new RecyclerViewLoadMoreListener(layoutManager,this,0));

        // Loads the first page at offset 0 with 15 items, matching pager = 1.
        mPresenter.queryCourseAvailable(0, 15);

        // onClick does not check the view id, so it relies on complete being the only view given
        // this listener.
        complete.setOnClickListener(this);
    }

    @Override
    protected ChooseCourseMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected ChooseCoursePresenter obtainPresenter() {
        mPresenter = new ChooseCoursePresenter();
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
        // -1 marks "nothing picked". A course whose real id is -1 would be treated the same as no
        // pick.
        int id = -1;
        String cover = null , title = null ;
        // The break makes the first matching entry win when several have getDeleted() equal to 3.
        for (CourseAvailableEntity entity : courseAvailableEntityList) {
            if (3 == entity.getDeleted()) {
                id = entity.getCourseId();
                cover = entity.getCover();
                title = entity.getTitle();
                break;
            }
        }
        // With no match, the tip is shown and the screen stays open.
        if (-1 == id) showTipMessage("没有选择开课课程!");
        else {
            Intent intent = new Intent();
            intent.putExtra("courseId",id);
            intent.putExtra("courseCover",cover);
            intent.putExtra("courseTitle",title);
            // The caller receives RESULT_OK with extras courseId, courseCover and courseTitle.
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void showAvailableCourses(List<CourseAvailableEntity> courses) {
        // The empty state appears only when nothing was loaded before and this batch is empty,
        // that is, an empty first page. An empty later page goes to the else branch and appends
        // nothing. The complete view is then recolored and made unclickable.
        if (courseAvailableEntityList.isEmpty() && courses.isEmpty()) {
            llHint.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            complete.setTextColor(getResources().getColor(R.color.green_dark));
            complete.setClickable(false);
        }
        else{
            courseAvailableEntityList.addAll(courses);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request. The first call asks for offset 15, the next
        // for offset 30, and each call advances it whether or not earlier results have arrived.
        pager++;
        mPresenter.queryCourseAvailable((pager-1)*15,15);
    }
}
