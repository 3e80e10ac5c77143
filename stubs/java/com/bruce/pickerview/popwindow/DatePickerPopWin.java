/*
 * Stand-in for com.bruce.pickerview's DatePickerPopWin (not served by any registry): a bottom
 * pop-up with year, month and day pickers; confirm gives the date as "yyyy-MM-dd".
 */
package com.bruce.pickerview.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

public class DatePickerPopWin extends PopupWindow {

    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    public Button cancelBtn;

    public Button confirmBtn;

    public NumberPicker yearLoopView;

    public NumberPicker monthLoopView;

    public NumberPicker dayLoopView;

    private DatePickerPopWin(final Builder builder) {
        super(builder.activity);
        LinearLayout root = new LinearLayout(builder.activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(builder.activity);
        // Both buttons are left without text here; the library's Builder labels them, Cancel and
        // Confirm by default.
        cancelBtn = new Button(builder.activity);
        confirmBtn = new Button(builder.activity);
        confirmBtn.setTextColor(builder.colorConfirm);
        bar.addView(cancelBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout pickers = new LinearLayout(builder.activity);
        yearLoopView = picker(pickers, builder.minYear, builder.maxYear);
        monthLoopView = picker(pickers, 1, 12);
        // The day picker always runs 1 to 31 whatever year and month are chosen, so confirm can
        // report 2023-02-31. The library's pop-up refits its day list to the chosen month's
        // length.
        dayLoopView = picker(pickers, 1, 31);
        root.addView(bar);
        root.addView(pickers);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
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
                int year = yearLoopView.getValue();
                int month = monthLoopView.getValue();
                int day = dayLoopView.getValue();
                builder.listener.onDatePickCompleted(year, month, day,
                        String.format("%04d-%02d-%02d", year, month, day));
                dismiss();
            }
        });
    }

    private NumberPicker picker(LinearLayout parent, int min, int max) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Selects the date of a "yyyy-MM-dd" text.
     */
    public void setSelectedDate(String date) {
        String[] parts = date.split("-");
        yearLoopView.setValue(Integer.parseInt(parts[0]));
        monthLoopView.setValue(Integer.parseInt(parts[1]));
        dayLoopView.setValue(Integer.parseInt(parts[2]));
    }

    public void showPopWin(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {
        private final Activity activity;
        private final OnDatePickedListener listener;
        private int colorConfirm = Color.BLUE;
        private int minYear = 1900;
        private int maxYear = 2100;

        public Builder(Activity activity, OnDatePickedListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        public Builder colorConfirm(int color) {
            colorConfirm = color;
            return this;
        }

        public Builder minYear(int year) {
            minYear = year;
            return this;
        }

        public Builder maxYear(int year) {
            maxYear = year;
            return this;
        }

        public DatePickerPopWin build() {
            return new DatePickerPopWin(this);
        }
    }
}
