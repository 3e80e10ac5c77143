package com.milavan.daimaniu.ui.weidget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore once when a downward scroll brings the last row (less the threshold) into
 * view; it is armed again when the list grows.
 */
public class RecyclerViewLoadMoreListener extends RecyclerView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final LinearLayoutManager mLayoutManager;

    private final OnLoadMoreListener mListener;

    private final int mThreshold;

    private int mLoadedAt = -1;

    public RecyclerViewLoadMoreListener(LinearLayoutManager layoutManager, OnLoadMoreListener listener, int threshold) {
        mLayoutManager = layoutManager;
        mListener = listener;
        mThreshold = threshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0) {
            return;
        }
        int total = mLayoutManager.getItemCount();
        int last = mLayoutManager.findLastVisibleItemPosition();
        if (total > 0 && last >= total - 1 - mThreshold && total != mLoadedAt) {
            mLoadedAt = total;
            mListener.onLoadMore();
        }
    }
}
