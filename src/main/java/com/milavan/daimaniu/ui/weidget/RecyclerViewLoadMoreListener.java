/*
 * Finds the RecyclerView's adapter on the first scroll callback and registers a data observer on
 * it that re-arms the trigger on a change, insertion or removal. Each downward scroll compares the
 * last visible position with the item count less the threshold, fires once, then stays disarmed
 * until the adapter reports new data.
 */
package com.milavan.daimaniu.ui.weidget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore once when a downward scroll brings the last row (less the threshold) into
 * view; it is armed again when the adapter's data changes, as after a page or a refresh.
 */
public class RecyclerViewLoadMoreListener extends RecyclerView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final LinearLayoutManager mLayoutManager;

    private final OnLoadMoreListener mListener;

    private final int mThreshold;

    /**
     * The adapter the observer was registered on, compared by identity so a replaced adapter is
     * registered too.
     */
    private RecyclerView.Adapter mObserved;

    private boolean mArmed;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mArmed = true;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mArmed = true;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mArmed = true;
        }
    };

    public RecyclerViewLoadMoreListener(LinearLayoutManager layoutManager, OnLoadMoreListener listener, int threshold) {
        mLayoutManager = layoutManager;
        mListener = listener;
        mThreshold = threshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A newly seen adapter starts armed, so the first downward scroll near the end can fire.
        if (recyclerView.getAdapter() != mObserved) {
            mObserved = recyclerView.getAdapter();
            mObserved.registerAdapterDataObserver(mObserver);
            mArmed = true;
        }
        // Only downward scrolls count; scrolling up, and layout passes reporting dy 0, return
        // here.
        if (dy <= 0) {
            return;
        }
        int total = mLayoutManager.getItemCount();
        int last = mLayoutManager.findLastVisibleItemPosition();
        // Example: 20 items and threshold 3 fire once the last visible position reaches 16; total
        // > 0 keeps an empty list from firing.
        if (mArmed && total > 0 && last >= total - 1 - mThreshold) {
            mArmed = false;
            mListener.onLoadMore();
        }
    }
}
