/*
 * Adds an hour wheel (0 to 12) and a minute wheel (0 to 50 in tens) to the shared picker. It
 * reports the pick along with the total length in seconds.
 */
package com.milavan.daimaniu.ui.weidget;

import android.app.Activity;

import com.milavan.daimaniu.ui.wheelwidget.WheelView;

/**
 * Picks a length of time in hours and minutes; during is the whole length in seconds.
 */
public class HoursPickerPopWin extends PickerPopWin {

    public interface OnPickedListener {
        void onPickCompleted(int hour, int minute, int during);
    }

    public WheelView hourLoopView;

    public WheelView minuteLoopView;

    private final OnPickedListener mListener;

    private HoursPickerPopWin(Builder builder) {
        super(builder);
        mListener = builder.listener;
        hourLoopView = addWheel(numbers(0, 12, 1, "小时"));
        // numbers(0, 50, 10, ...) yields six items, so wheel position p means p * 10 minutes.
        minuteLoopView = addWheel(numbers(0, 50, 10, "分钟"));
    }

    @Override
    protected void onConfirm() {
        int hour = hourLoopView.getCurrentItem();
        int minute = minuteLoopView.getCurrentItem() * 10;
        // Positions 2 and 3, for example, give 2 hours 30 minutes, and during = 2 * 3600 + 30 * 60
        // = 9000.
        mListener.onPickCompleted(hour, minute, hour * 3600 + minute * 60);
    }

    public static class Builder extends PickerPopWin.Builder<Builder> {
        private final OnPickedListener listener;

        public Builder(Activity activity, OnPickedListener listener) {
            super(activity);
            this.listener = listener;
        }

        public HoursPickerPopWin build() {
            return new HoursPickerPopWin(this);
        }
    }
}
