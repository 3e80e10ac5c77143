/*
 * Lists the classes returned by ClassHistoryPresenter in a paged RecyclerView. initViews sets up
 * the list, adapter and scroll listener and requests the first page. Each onLoadMore call requests
 * the next page. showClasses appends the results to the one list that the adapter shares.
 */
package com.milavan.daimaniu.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.CourseEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.ClassInAdapter;
import com.milavan.daimaniu.ui.base.BaseFragment;
import com.milavan.daimaniu.ui.mvpview.ClassHistoryMvpView;
import com.milavan.daimaniu.ui.presenter.ClassHistoryPresenter;
import com.milavan.daimaniu.ui.weidget.RecyclerViewLoadMoreListener;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassHistoryFragment extends BaseFragment<ClassHistoryMvpView, ClassHistoryPresenter> implements ClassHistoryMvpView, RecyclerViewLoadMoreListener.OnLoadMoreListener {
    private ClassInAdapter adapter;
    private List<CourseEntity> courseEntityList = new ArrayList<>();
    @Bind(R.id.ll_hint)
    LinearLayout llHint;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.rootView)
    RelativeLayout rootView;
    /**
     * Counts the pages requested so far; the first page is requested directly in initViews, so it
     * starts at 1.
     */
    private int pager = 1;
    @Override
    protected int getContentViewId() {
        return R.layout.frag_in_course;
    }

    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(layoutManager, this, 0));
        adapter = new ClassInAdapter(getContext(), courseEntityList);
        recyclerView.setAdapter(adapter);
        // Pages hold 15 items and are addressed by offset, the first starting at 0.
        mPresenter.queryOpenClasses(0, 15);
    }

    @Override
    protected ClassHistoryMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected ClassHistoryPresenter obtainPresenter() {
        mPresenter = new ClassHistoryPresenter();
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
        // Starting from pager 1, the first call sets it to 2 and requests offset (2-1)*15 = 15;
        // the next call requests offset 30.
        mPresenter.queryOpenClasses(((pager-1)*15),15);
    }

    @Override
    public void showClasses(List<CourseEntity> entities) {
        // The hint appears only when no page has returned anything; an empty later page appends
        // nothing but still notifies the adapter.
        if(entities.isEmpty()&&courseEntityList.isEmpty())
            llHint.setVisibility(View.VISIBLE);
        else {
            courseEntityList.addAll(entities);
            adapter.notifyDataSetChanged();
        }
    }
}
