/*
 * Builds one wheel from numbers(1, 50, 1, "年") through the inherited addWheel, and on confirm
 * turns the wheel's zero-based position into a year count and its label for the listener. The
 * Builder carries the listener into the private constructor.
 */
package com.milavan.daimaniu.ui.weidget;

import android.app.Activity;

import com.milavan.daimaniu.ui.wheelwidget.WheelView;

/**
 * Picks a number of years, 1 to 50; content is the text shown, such as "3年".
 */
public class PopYearCounter extends PickerPopWin {

    public interface OnPickedListener {
        void onPickCompleted(int choose, String content);
    }

    public WheelView yearLoopView;

    /**
     * Called in onConfirm without a null check, so the Builder has to be given a listener.
     */
    private final OnPickedListener mListener;

    private PopYearCounter(Builder builder) {
        super(builder);
        mListener = builder.listener;
        yearLoopView = addWheel(numbers(1, 50, 1, "年"));
    }

    @Override
    protected void onConfirm() {
        // Position 0 stands for 1 year, so position 2 gives choose 3 and content "3年".
        int choose = yearLoopView.getCurrentItem() + 1;
        mListener.onPickCompleted(choose, choose + "年");
    }

    public static class Builder extends PickerPopWin.Builder<Builder> {
        private final OnPickedListener listener;

        public Builder(Activity activity, OnPickedListener listener) {
            super(activity);
            this.listener = listener;
        }

        public PopYearCounter build() {
            return new PopYearCounter(this);
        }
    }
}
