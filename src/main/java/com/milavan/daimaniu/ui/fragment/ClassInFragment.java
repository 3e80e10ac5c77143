/*
 * Lists the classes returned by ClassInPresenter in a RecyclerView and requests further pages of
 * 15 through onLoadMore. It also shows a tip when the app bus reports a course under review.
 * initViews registers on the bus, sets up the list and adapter over a shared list, and requests
 * the first page. Results arrive through showClasses, which appends them to that shared list.
 * onDestroy unregisters from the bus before the base teardown runs.
 */
package com.milavan.daimaniu.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.InReviewEvent;
import com.milavan.daimaniu.model.bean.CourseEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.ClassInAdapter;
import com.milavan.daimaniu.ui.base.BaseFragment;
import com.milavan.daimaniu.ui.mvpview.ClassInMvpView;
import com.milavan.daimaniu.ui.presenter.ClassInPresenter;
import com.milavan.daimaniu.ui.weidget.RecyclerViewLoadMoreListener;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassInFragment extends BaseFragment<ClassInMvpView, ClassInPresenter> implements ClassInMvpView, RecyclerViewLoadMoreListener.OnLoadMoreListener {
    private ClassInAdapter adapter;
    private List<CourseEntity> courseEntityList = new ArrayList<>();
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.rootView)
    RelativeLayout rootView;
    @Bind(R.id.ll_hint)
    LinearLayout llHint;

    private int pager = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.frag_in_course;
    }

    @Override
    protected void initViews() {
        // Pairs with the unregister in onDestroy; TeacherCourseAdapter posts InReviewEvent on this
        // same bus when a course with status 0 is tapped.
        AppService.getsBus().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(layoutManager, this, 0));
        adapter = new ClassInAdapter(getContext(), courseEntityList);
        recyclerView.setAdapter(adapter);
        mPresenter.queryOpenClasses(0, 15);
    }

    @Override
    protected ClassInMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected ClassInPresenter obtainPresenter() {
        mPresenter = new ClassInPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(rootView, tip);
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void setClickable(boolean flag) {

    }

    @Override
    public void onLoadMore() {
        pager++;
        // With pager starting at 1, the first load-more sets it to 2 and requests offset 15; the
        // next request asks for offset 30.
        mPresenter.queryOpenClasses(((pager - 1) * 15), 15);
    }

    @Override
    public void showClasses(List<CourseEntity> entities) {
        // The hint shows only when both the incoming page and everything loaded so far are empty.
        if (entities.isEmpty() && courseEntityList.isEmpty())
            llHint.setVisibility(View.VISIBLE);
        else {
            courseEntityList.addAll(entities);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called for each InReviewEvent posted on the bus while the fragment is registered; shows a
     * fixed waiting message through showTipMessage on rootView.
     */
    public void onEventMainThread(InReviewEvent event) {
        showTipMessage("审核中,请耐心等待...");
    }


    @Override
    public void onDestroy() {
        AppService.getsBus().unregister(this);
        super.onDestroy();
    }
}
