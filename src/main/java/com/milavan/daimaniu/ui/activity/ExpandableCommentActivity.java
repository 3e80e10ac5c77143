/*
 * Shows the history comments for one query as an expandable list. initViews wires the toolbar's
 * back arrow and creates the layout manager and expandable item manager, then either asks the
 * presenter for comments by the queryId extra or, with no extras, shows the hint. The presenter
 * answers through loadComments, which wraps an ExpandableCommentsAdapter with the manager,
 * configures the RecyclerView and attaches the manager last. Group expansion events come back to
 * this activity, and onDestroy releases the manager, the RecyclerView's adapter and the wrapped
 * adapter chain in turn.
 */
package com.milavan.daimaniu.ui.activity;

import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.HistoryComments;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.HistoryCommentsMvpView;
import com.milavan.daimaniu.ui.presenter.HistoryCommentsPresenter;
import com.milavan.daimaniu.ui.recyclerview.provider.ExpandableCommentsAdapter;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.List;

/**
 * Description: 可展开comment 的历史评论
 */

public class ExpandableCommentActivity extends BaseActivity<HistoryCommentsMvpView, HistoryCommentsPresenter> implements HistoryCommentsMvpView, RecyclerViewExpandableItemManager.OnGroupCollapseListener, RecyclerViewExpandableItemManager.OnGroupExpandListener
{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.ll_hint)
    LinearLayout llHint;
    @Bind(R.id.rootView)
    RelativeLayout rootView;
    /**
     * Created in initViews before any query is made, so it exists when loadComments wraps the
     * adapter; it is released and nulled in onDestroy.
     */
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    /**
     * The adapter the manager returns around ExpandableCommentsAdapter, and the one the
     * RecyclerView actually holds; it is set only when a non-empty comment list arrives.
     */
    private RecyclerView.Adapter mWrappedAdapter;
    private RecyclerView.LayoutManager mLayoutManager;


    /**
     * Bundle key for the manager's expansion state in onSaveInstanceState.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";


    @Override
    protected int getContentViewId()
    {
        return R.layout.activity_expandable_comments;
    }

    @Override
    protected void initViews()
    {

        toolbar.setNavigationIcon(R.mipmap.ic_back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        mLayoutManager = new LinearLayoutManager(recyclerView.getContext());

        // Passing null as the saved state means no earlier expansion state is restored into the
        // manager.
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(null);
        mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
        mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);

        Bundle bundle = getIntent().getExtras();
        // Without any extras no query is sent, so the hint stays the only content.
        if (bundle == null)
        {
            recyclerView.setVisibility(View.GONE);
            llHint.setVisibility(View.VISIBLE);
        }
        else
        {
            // Bundle.getInt returns 0 when the key is absent, so extras without queryId still
            // query with id 0.
            int queryId = bundle.getInt("queryId");
            mPresenter.queryHistoryComments(queryId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState)
    {
        super.onSaveInstanceState(outState, outPersistentState);

        // The null check matters because onDestroy nulls the manager.
        if (mRecyclerViewExpandableItemManager != null)
        {
            outState.putParcelable(
                    SAVED_STATE_EXPANDABLE_ITEM_MANAGER,
                    mRecyclerViewExpandableItemManager.getSavedState());
        }
    }

    @Override
    public void onDestroy()
    {
        // The manager is released before the RecyclerView drops its adapter and animator, and the
        // wrapped adapter chain is released only after the view no longer holds it;
        // super.onDestroy runs last.
        if (mRecyclerViewExpandableItemManager != null)
        {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }

        if (recyclerView != null)
        {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (mWrappedAdapter != null)
        {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }
        mLayoutManager = null;

        super.onDestroy();
    }

    @Override
    protected HistoryCommentsMvpView obtainMvpView()
    {
        return this;
    }

    @Override
    protected HistoryCommentsPresenter obtainPresenter()
    {
        mPresenter = new HistoryCommentsPresenter();
        return mPresenter;
    }

    @Override
    public void loadComments(List<HistoryComments> historyComments)
    {
        // An empty answer hides the list and shows the hint, and the manager then never gets a
        // RecyclerView attached.
        if (historyComments.isEmpty())
        {
            llHint.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        else
        {
            ExpandableCommentsAdapter myItemAdapter = new ExpandableCommentsAdapter(this, historyComments);
            // The manager wraps the comment adapter so it can map flat list positions to group and
            // child positions; this wrapper, not the inner adapter, is what the RecyclerView
            // receives.
            mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(myItemAdapter);

            final GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();
            // With change animations off, only add, remove and move changes are animated.
            animator.setSupportsChangeAnimations(false);

            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(mWrappedAdapter);
            recyclerView.setItemAnimator(animator);
            recyclerView.setHasFixedSize(false);

            // Before Lollipop views have no elevation, so a shadow is drawn from the nine-patch
            // instead; the cast requires that drawable to be a NinePatchDrawable.
            if (!supportsViewElevation())
            {
                recyclerView.addItemDecoration(new ItemShadowDecorator((NinePatchDrawable) ContextCompat.getDrawable(this, R.drawable.material_shadow_z1)));
            }
            recyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.list_divider_h), true));


            // Attaching comes after setAdapter, so the RecyclerView already holds the adapter the
            // manager created.
            mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);
        }
    }

    @Override
    public void showTipMessage(String tip)
    {
        SnackUtil.show(rootView, tip);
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
    public void onGroupExpand(int groupPosition, boolean fromUser)
    {
        // Only expansions the user triggers scroll the list; expansions done in code leave the
        // scroll position alone.
        if (fromUser) {
            adjustScrollPositionOnGroupExpanded(groupPosition);
        }
    }

    /**
     * Scrolls so the expanded group and its children fit on screen. With a density of 2.0,
     * topMargin is 16 × 2.0 = 32 px and bottomMargin is also 32 px, while childItemHeight is the
     * pd60 dimension already converted to pixels.
     */
    private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
        int childItemHeight = getResources().getDimensionPixelSize(R.dimen.pd60);
        int topMargin = (int) (16 * getResources().getDisplayMetrics().density);
        int bottomMargin = topMargin; // bottom-spacing: 16dp

        mRecyclerViewExpandableItemManager.scrollToGroup(groupPosition, childItemHeight, topMargin, bottomMargin);
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser)
    {
    }

    private boolean supportsViewElevation() {
        // View elevation is available from API 21 (Lollipop) onward.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }
}
