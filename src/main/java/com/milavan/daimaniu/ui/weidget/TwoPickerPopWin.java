/*
 * Builds one wheel over the two labels in ITEMS and, on confirm, passes the listener the selected
 * position together with its label. The position indexes ITEMS directly, so the wheel's order and
 * the array have to stay the same.
 */
package com.milavan.daimaniu.ui.weidget;

import android.app.Activity;

import com.milavan.daimaniu.ui.wheelwidget.WheelView;

/**
 * Picks whether something is provided: choose 0 is "不提供", 1 is "提供".
 */
public class TwoPickerPopWin extends PickerPopWin {

    public interface OnPickedListener {
        void onPickCompleted(int choose, String content);
    }

    private static final String[] ITEMS = {"不提供", "提供"};

    public WheelView loopView;

    private final OnPickedListener mListener;

    private TwoPickerPopWin(Builder builder) {
        super(builder);
        mListener = builder.listener;
        loopView = addWheel(ITEMS);
    }

    @Override
    protected void onConfirm() {
        // No offset here, unlike the counting pickers: position 1 reports 1 and "提供".
        int choose = loopView.getCurrentItem();
        mListener.onPickCompleted(choose, ITEMS[choose]);
    }

    public static class Builder extends PickerPopWin.Builder<Builder> {
        private final OnPickedListener listener;

        public Builder(Activity activity, OnPickedListener listener) {
            super(activity);
            this.listener = listener;
        }

        public TwoPickerPopWin build() {
            return new TwoPickerPopWin(this);
        }
    }
}
