/*
 * Shows the wheel by rebuilding all child views after each change: rebuild removes them and adds
 * one row per position from the current item less half the visible count to the current item plus
 * half, taking real items or blank rows from the adapter. setCurrentItem is the one path for
 * moves; it wraps or clamps the index, rebuilds and tells the listeners the old and new values.
 * Touch handling takes the gesture from the rows after a vertical move of more than half a row and
 * turns the distance from down to up into a whole number of rows.
 */
package com.milavan.daimaniu.ui.wheelwidget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.milavan.daimaniu.ui.wheel.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items: the current item sits in the middle with its neighbours above and below. A
 * vertical drag moves by one item per row height dragged, and a tap on a neighbour selects it.
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter mAdapter;

    private int mCurrentItem;

    /**
     * An even value shows one row more: 4 gives half 2 and five rows.
     */
    private int mVisibleItems = 5;

    /**
     * When true, positions past either end wrap round instead of stopping.
     */
    private boolean mCyclic;

    /**
     * Y of the last down event, shared by interception and onTouchEvent.
     */
    private float mDownY;

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Shrinking data pulls the index back to the new last item, or to 0 when empty;
            // listeners are not told.
            if (mAdapter != null && mCurrentItem >= mAdapter.getItemsCount()) {
                mCurrentItem = Math.max(0, mAdapter.getItemsCount() - 1);
            }
            rebuild();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // A new adapter always starts at item 0, without notifying listeners.
        mCurrentItem = 0;
        rebuild();
    }

    public WheelViewAdapter getViewAdapter() {
        return mAdapter;
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        rebuild();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        rebuild();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        int count = mAdapter.getItemsCount();
        if (mCyclic) {
            // Double modulo keeps negatives in range: with 5 items, -1 gives 4 and 7 gives 2.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        // An unchanged index does nothing: no rebuild and no callbacks.
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            rebuild();
            for (OnWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    private void rebuild() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getItemsCount();
        int half = mVisibleItems / 2;
        // Example: current 0, five visible, ten items, not cyclic: positions -2 to 2, and the two
        // negative ones become blank rows.
        for (int i = mCurrentItem - half; i <= mCurrentItem + half; i++) {
            int index = i;
            if (mCyclic && count > 0) {
                index = ((i % count) + count) % count;
            }
            View item = index >= 0 && index < count ? mAdapter.getItem(index, null, this) : mAdapter.getEmptyItem(null, this);
            // A null view is skipped, leaving the wheel one row shorter.
            if (item == null) {
                continue;
            }
            item.setAlpha(i == mCurrentItem ? 1f : 0.4f);
            // The unwrapped position is kept; setCurrentItem wraps or clamps it, so a tap on a
            // blank row above item 0 resolves to 0 and changes nothing.
            final int target = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(target);
                }
            });
            addView(item);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        }
        // Only a move beyond half a row is taken from the rows, so short taps still reach their
        // click listeners.
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - mDownY) > rowHeight() / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                // Accepting the down keeps the rest of the gesture coming here.
                return true;
            case MotionEvent.ACTION_UP:
                // A drag upward gives positive rows and later items: 100 px up with 48 px rows
                // rounds to 2.
                int rows = Math.round((mDownY - event.getY()) / rowHeight());
                if (rows != 0) {
                    setCurrentItem(mCurrentItem + rows);
                }
                return true;
            default:
                return true;
        }
    }

    private float rowHeight() {
        // Uses the first row's height, or 48 before layout, when rows have no height yet.
        return getChildCount() > 0 && getChildAt(0).getHeight() > 0 ? getChildAt(0).getHeight() : 48f;
    }
}
