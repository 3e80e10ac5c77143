/*
 * Uses a ViewDragHelper that only reacts to drags starting at the left edge: ordinary touches
 * never capture a view, and an edge drag captures the first child, which then moves horizontally
 * between 0 and the layout's width. On release the child settles either fully off to the right or
 * back to 0, depending on how far it has moved. computeScroll drives that settling and, when it
 * ends after a finishing release, calls the callback once.
 */
package com.milavan.daimaniu.ui.weidget;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps a screen's content: dragging it from the left edge past a third of the width slides it
 * away and calls CallBack.onFinish, as Back would.
 */
public class SwipeBackLayout extends FrameLayout {

    public interface CallBack {
        void onFinish();
    }

    private final ViewDragHelper mDragHelper;

    private CallBack mCallBack;

    /**
     * Set on release and cleared in computeScroll once settling ends, so onFinish runs once per
     * finishing release.
     */
    private boolean mFinishing;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Touches in the middle of the child never start a drag; only onEdgeDragStarted
                // captures it.
                return false;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                // With no child there is nothing to drag.
                if (getChildCount() > 0) {
                    mDragHelper.captureChildView(getChildAt(0), pointerId);
                }
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the child from moving left of its resting place or beyond the right edge.
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Velocity is ignored: with width 900 the threshold is 300, so a release at 350
                // slides off to 900 and finishes, one at 250 returns to 0.
                mFinishing = releasedChild.getLeft() > getWidth() / 3;
                mDragHelper.settleCapturedViewAt(mFinishing ? getWidth() : 0, 0);
                // Requests a redraw so computeScroll runs and starts the settle animation.
                invalidate();
            }
        });
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Claims every event so the helper keeps receiving the gesture after the down.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) advances the animation one step; redrawing continues until it
        // reports the end.
        if (mDragHelper.continueSettling(true)) {
            invalidate();
        } else if (mFinishing) {
            mFinishing = false;
            // With no callback set, the child simply stays slid off to the right.
            if (mCallBack != null) {
                mCallBack.onFinish();
            }
        }
    }
}
