/*
 * Lists the comments for one course, loading them from the presenter in pages of 15 as the user
 * scrolls. initViews sets up the toolbar, swipe-back and list, then asks for the first page. The
 * presenter answers through showComments, which appends each page to the list the adapter shows.
 * Scrolling near the end calls onLoadMore, which moves pager on and asks for the next page.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.CommentEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.CommentAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.CommentsMvpView;
import com.milavan.daimaniu.ui.presenter.CommentsPresenter;
import com.milavan.daimaniu.ui.weidget.RecyclerViewLoadMoreListener;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @project DaiMaNiu
 * @description 评论界面
 */
public class CommentsActivity extends BaseActivity<CommentsMvpView, CommentsPresenter>
        implements CommentsMvpView, RecyclerViewLoadMoreListener.OnLoadMoreListener{

    /**
     * The adapter reads from this same list, so pages are appended here and the adapter is then
     * told to redraw.
     */
    private List<CommentEntity> commentEntityList = new ArrayList<>();
    private CommentAdapter commentAdapter;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    @Bind(R.id.ll_hint)
    LinearLayout llHint;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Page index starting at 0. The offset sent is pager * 15, so the third page, pager 2, starts
     * at 30.
     */
    private int pager = 0; // 分页的页码指针，用来控制每次分页加载

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comments_all;
    }

    private int courseId;
    @Override
    protected void initViews() {
        initViewController();
        // If the intent has no extras, getExtras returns null and the call throws. The catch then
        // shows a data-error tip instead of querying. A bundle without courseId gives 0 from
        // getInt, so course 0 is queried.
        try{
            courseId = getIntent().getExtras().getInt("courseId");
            mPresenter.queryComments(courseId, pager * 15, 15);
        } catch (Exception e){
            showTipMessage("数据异常");
        }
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
        recyclerView.addOnScrollListener(new RecyclerViewLoadMoreListener(layoutManager, this, 0));
        commentAdapter = new CommentAdapter(this, commentEntityList);
        recyclerView.setAdapter(commentAdapter);
    }

    @Override
    protected CommentsMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected CommentsPresenter obtainPresenter() {
        mPresenter = new CommentsPresenter();
        return mPresenter;
    }

    //实现CommentsMvpView接口的方法
    @Override
    public void showComments(List<CommentEntity> commentEntities) {
        // The hint replaces the list only when nothing has been loaded yet and the reply is empty.
        // An empty later page leaves the list as it is.
        if (commentEntityList.isEmpty() && commentEntities.isEmpty()) {
            llHint.setVisibility(View.VISIBLE); //显示 没有评论 hint
            recyclerView.setVisibility(View.GONE);//隐藏 评论list
        } else {
            if (!commentEntities.isEmpty()) { //评论若有，添加到List
                commentEntityList.addAll(commentEntities);
                commentAdapter.notifyDataSetChanged();//通知数据改变
            }
        }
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
    public void onLoadMore() {
        // pager is raised before the query, so the first scroll-triggered call asks for offset 15,
        // right after the first page.
        pager++;
        mPresenter.queryComments(courseId, pager * 15, 15);
    }
}
