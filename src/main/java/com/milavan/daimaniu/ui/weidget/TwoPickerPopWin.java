package com.milavan.daimaniu.ui.weidget;

import android.app.Activity;
import android.graphics.Color;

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
        super(builder.activity, builder.colorCancel, builder.colorConfirm);
        mListener = builder.listener;
        loopView = addWheel(ITEMS);
    }

    @Override
    protected void onConfirm() {
        int choose = loopView.getCurrentItem();
        mListener.onPickCompleted(choose, ITEMS[choose]);
    }

    public static class Builder {
        private final Activity activity;
        private final OnPickedListener listener;
        private int colorCancel = Color.GRAY;
        private int colorConfirm = Color.BLUE;

        public Builder(Activity activity, OnPickedListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        public Builder colorCancel(int color) {
            colorCancel = color;
            return this;
        }

        public Builder colorConfirm(int color) {
            colorConfirm = color;
            return this;
        }

        public TwoPickerPopWin build() {
            return new TwoPickerPopWin(this);
        }
    }
}
