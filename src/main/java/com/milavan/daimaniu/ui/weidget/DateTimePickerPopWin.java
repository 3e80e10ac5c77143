/*
 * Adds five wheels to the shared picker pop-up: years from the builder's range, months 1 to 12,
 * days 1 to 31, hours 0 to 23 and minutes in fives. Each wheel's position maps to its value by the
 * wheel's start and step. setSelectedDate applies that mapping in one direction and onConfirm
 * undoes it. The wheels are independent of each other.
 */
package com.milavan.daimaniu.ui.weidget;

import android.app.Activity;

import com.milavan.daimaniu.ui.wheelwidget.WheelView;
import com.milavan.daimaniu.util.CommonUtil;

/**
 * Picks a date and a time of day; the listener gets them with the text "yyyy-MM-dd HH:mm:00".
 */
public class DateTimePickerPopWin extends PickerPopWin {

    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, int hour, int minute, String dateDesc);
    }

    public WheelView yearLoopView;

    public WheelView monthLoopView;

    public WheelView dayLoopView;

    public WheelView hourLoopView;

    public WheelView minuteLoopView;

    private final int mMinYear;

    private final OnDatePickedListener mListener;

    private DateTimePickerPopWin(Builder builder) {
        super(builder);
        mMinYear = builder.minYear;
        mListener = builder.listener;
        yearLoopView = addWheel(numbers(builder.minYear, builder.maxYear, 1, "年"));
        monthLoopView = addWheel(numbers(1, 12, 1, "月"));
        dayLoopView = addWheel(numbers(1, 31, 1, "日"));
        hourLoopView = addWheel(numbers(0, 23, 1, "时"));
        // numbers(0, 55, 5, ...) yields 12 items from 0 to 55, so wheel position p means minute p
        // * 5.
        minuteLoopView = addWheel(numbers(0, 55, 5, "分"));
    }

    /**
     * Selects the date of a "yyyy-MM-dd" text.
     */
    public void setSelectedDate(String date) {
        String[] parts = date.split("-");
        // Each position is the value minus the wheel's first value. With minYear 1950,
        // "2024-03-07" selects year position 74, month position 2 and day position 6. Only the
        // first two characters of the day part are parsed, so a trailing time is tolerated. The
        // hour and minute wheels are left untouched.
        yearLoopView.setCurrentItem(Integer.parseInt(parts[0]) - mMinYear);
        monthLoopView.setCurrentItem(Integer.parseInt(parts[1]) - 1);
        dayLoopView.setCurrentItem(Integer.parseInt(parts[2].substring(0, 2)) - 1);
    }

    @Override
    protected void onConfirm() {
        // Positions map back to values. For example, positions 74, 2, 6, 9 and 6 with the default
        // minYear give year 2024, month 3, day 7, hour 9 and minute 30.
        int year = mMinYear + yearLoopView.getCurrentItem();
        int month = monthLoopView.getCurrentItem() + 1;
        int day = dayLoopView.getCurrentItem() + 1;
        int hour = hourLoopView.getCurrentItem();
        int minute = minuteLoopView.getCurrentItem() * 5;
        String dateDesc = year + "-" + CommonUtil.format2LenStr(month) + "-" + CommonUtil.format2LenStr(day) + " "
                + CommonUtil.format2LenStr(hour) + ":" + CommonUtil.format2LenStr(minute) + ":00";
        mListener.onDatePickCompleted(year, month, day, hour, minute, dateDesc);
    }

    public static class Builder extends PickerPopWin.Builder<Builder> {
        private final OnDatePickedListener listener;
        /**
         * By default the year wheel holds 101 entries, 1950 through 2050.
         */
        private int minYear = 1950;
        private int maxYear = 2050;

        public Builder(Activity activity, OnDatePickedListener listener) {
            super(activity);
            this.listener = listener;
        }

        public Builder minYear(int year) {
            minYear = year;
            return this;
        }

        public Builder maxYear(int year) {
            maxYear = year;
            return this;
        }

        /**
         * Each call builds a new pop-up from the builder's current settings.
         */
        public DateTimePickerPopWin build() {
            return new DateTimePickerPopWin(this);
        }
    }
}
