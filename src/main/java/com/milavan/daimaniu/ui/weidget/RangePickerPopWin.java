/*
 * Builds two separate wheels over the same 1 to 100 values and, on confirm, reports each wheel's
 * position plus one. Nothing ties the wheels together, so a caller that needs min not above max
 * has to order the pair itself.
 */
package com.milavan.daimaniu.ui.weidget;

import android.app.Activity;

import com.milavan.daimaniu.ui.wheelwidget.WheelView;

/**
 * Picks the two ends of a number of students, 1 to 100 each, in either order.
 */
public class RangePickerPopWin extends PickerPopWin {

    public interface OnPickedListener {
        void onPickCompleted(int min, int max);
    }

    public WheelView minLoopView;

    public WheelView maxLoopView;

    private final OnPickedListener mListener;

    private RangePickerPopWin(Builder builder) {
        super(builder);
        mListener = builder.listener;
        minLoopView = addWheel(numbers(1, 100, 1, "人"));
        maxLoopView = addWheel(numbers(1, 100, 1, "人"));
    }

    @Override
    protected void onConfirm() {
        // Positions are zero-based: position 0 on both wheels reports 1 and 1, position 99 reports
        // 100.
        mListener.onPickCompleted(minLoopView.getCurrentItem() + 1, maxLoopView.getCurrentItem() + 1);
    }

    public static class Builder extends PickerPopWin.Builder<Builder> {
        private final OnPickedListener listener;

        public Builder(Activity activity, OnPickedListener listener) {
            super(activity);
            this.listener = listener;
        }

        public RangePickerPopWin build() {
            return new RangePickerPopWin(this);
        }
    }
}
