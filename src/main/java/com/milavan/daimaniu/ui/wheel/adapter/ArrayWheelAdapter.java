/*
 * Adapts a string array to WheelViewAdapter: each index becomes a centred 16sp TextView, and
 * positions outside the array get a blank TextView with the same size and padding so all rows line
 * up. A TextView passed in as convertView is reused instead of creating a new one. Observers are
 * held in a DataSetObservable, but nothing here notifies them, as the array is fixed at
 * construction.
 */
package com.milavan.daimaniu.ui.wheel.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A wheel of texts.
 */
public class ArrayWheelAdapter implements WheelViewAdapter {

    private final Context mContext;

    private final String[] mItems;

    private final DataSetObservable mObservable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, String[] items) {
        mContext = context;
        mItems = items;
    }

    /**
     * Indexes the array directly, so any index outside 0 to length minus 1 throws.
     */
    public String getItemText(int index) {
        return mItems[index];
    }

    @Override
    public int getItemsCount() {
        return mItems.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // WheelView's rebuild passes null here, so each rebuild creates new TextViews.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        text.setText(mItems[index]);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Padding values are raw pixels, while the text size is in sp.
        text.setPadding(16, 12, 16, 12);
        return text;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        // Same padding and text size as a real item, so a blank row is as tall as a filled one.
        text.setText("");
        text.setPadding(16, 12, 16, 12);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return text;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }
}
