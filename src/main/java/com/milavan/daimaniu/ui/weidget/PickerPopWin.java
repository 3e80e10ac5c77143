/*
 * Builds a bottom pop-up window in code: a bar with cancel and confirm buttons above a horizontal
 * row of wheels. Subclasses fill that row from their constructors through addWheel and numbers.
 * Cancel only dismisses, while confirm calls the subclass's onConfirm and then dismisses, so
 * onConfirm reads the wheels while they are still shown. The generic Builder holds the activity
 * and the button colours, and its setters return the concrete builder type so chained calls keep
 * subclass methods available.
 */
package com.milavan.daimaniu.ui.weidget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.milavan.daimaniu.ui.wheel.adapter.ArrayWheelAdapter;
import com.milavan.daimaniu.ui.wheelwidget.WheelView;

/**
 * The bottom pop-up that the pickers share: a cancel and a confirm button over a row of wheels.
 * Confirm hands the picked values to the picker's listener and closes.
 */
public abstract class PickerPopWin extends PopupWindow {

    public Button cancelBtn;

    public Button confirmBtn;

    protected final Context mContext;

    /**
     * Row that receives the wheels, left to right in the order addWheel is called.
     */
    private final LinearLayout mWheels;

    /**
     * What every picker's builder takes: the screen and the two buttons' colours.
     */
    public abstract static class Builder<B extends Builder<B>> {
        /**
         * The activity becomes the context of the window, the buttons and every wheel.
         */
        final Activity activity;
        int colorCancel = Color.GRAY;
        int colorConfirm = Color.BLUE;

        protected Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The unchecked cast holds when B is the concrete builder, as in Builder extends
         * PickerPopWin.Builder<Builder>. It lets colorCancel(...).minYear(...) chain.
         */
        @SuppressWarnings("unchecked")
        public B colorCancel(int color) {
            colorCancel = color;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B colorConfirm(int color) {
            colorConfirm = color;
            return (B) this;
        }
    }

    /**
     * Unpacks the builder into the private constructor; subclass constructors add their wheels
     * after this returns.
     */
    protected PickerPopWin(Builder<?> builder) {
        this(builder.activity, builder.colorCancel, builder.colorConfirm);
    }

    private PickerPopWin(Context context, int colorCancel, int colorConfirm) {
        super(context);
        mContext = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        cancelBtn = new Button(context);
        cancelBtn.setText("取消");
        cancelBtn.setTextColor(colorCancel);
        confirmBtn = new Button(context);
        confirmBtn.setText("确定");
        confirmBtn.setTextColor(colorConfirm);
        // Zero width with weight 1 splits the bar into two equal halves.
        bar.addView(cancelBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mWheels = new LinearLayout(context);
        root.addView(bar);
        root.addView(mWheels);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable window with a non-null background drawable can be closed by Back or by a
        // touch outside it. The drawable is transparent, so only the content shows.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onConfirm runs first; if it throws, dismiss is not reached and the window stays
                // open.
                onConfirm();
                dismiss();
            }
        });
    }

    /**
     * Adds a wheel of the given texts and returns it.
     */
    protected WheelView addWheel(String[] items) {
        WheelView wheel = new WheelView(mContext);
        wheel.setViewAdapter(new ArrayWheelAdapter(mContext, items));
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** from, from + step, ... up to to, each followed by the unit. */
    protected static String[] numbers(int from, int to, int step, String unit) {
        // The item count is (to - from) / step + 1 using integer division: 0, 55, 5 gives 12 items
        // and 0, 12, 1 gives 13. A range that is not a whole number of steps stops at the last
        // step below to.
        String[] items = new String[(to - from) / step + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = (from + i * step) + unit;
        }
        return items;
    }

    protected abstract void onConfirm();

    public void showPopWin(Activity activity) {
        // Anchored to the decor view so the window shows at the bottom edge of the whole activity
        // window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
