/*
 * Feeds an auto-complete dropdown from a list of SearchHistory entries. mHistory is the full list
 * the caller gives, and mObjects is the filtered list that getCount, getItem and getView read. The
 * Filter builds a new list of entries whose element contains the typed text, swaps it into
 * mObjects and notifies observers. Each row is the platform one-line dropdown layout showing the
 * entry's element, and choosing a row puts that element's text into the field.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.milavan.daimaniu.dao.SearchHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the stored search keywords that contain what is typed. getmObjects answers the rows the
 * dropdown shows.
 */
public class SearchHistoryAdapter extends BaseAdapter implements Filterable {

    private final Context mContext;

    /**
     * The caller's list is kept by reference, so entries the caller adds later are seen by the
     * next filtering.
     */
    private final List<SearchHistory> mHistory;

    /**
     * At first a copy of all history. Each filtering replaces it with a new list instead of
     * changing it in place.
     */
    private List<SearchHistory> mObjects;

    public SearchHistoryAdapter(Context context, List<SearchHistory> history) {
        mContext = context;
        mHistory = history;
        mObjects = new ArrayList<SearchHistory>(history);
    }

    public List<SearchHistory> getmObjects() {
        return mObjects;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public SearchHistory getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the filtered list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; a row is inflated only when none is offered.
        if (convertView == null) {
            // The root of this platform layout is a TextView, which is why the row is cast to
            // TextView below.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        ((TextView) convertView).setText(mObjects.get(position).getElement());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filter runs this on a worker thread, so the method fills a fresh list and leaves
                // mObjects alone until publishResults.
                List<SearchHistory> matches = new ArrayList<SearchHistory>();
                // The loop iterates over a copy, so the iteration itself never runs on mHistory.
                for (SearchHistory history : new ArrayList<SearchHistory>(mHistory)) {
                    // A null constraint keeps every entry. Otherwise the match is a case-sensitive
                    // substring test: "java" matches "learn java" but not "Java".
                    if (constraint == null || history.getElement().contains(constraint)) {
                        matches.add(history);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs this on the UI thread. The list is swapped first so the notified
                // views read the new matches.
                mObjects = (List<SearchHistory>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // This text is what goes into the field when a row is picked.
                return ((SearchHistory) resultValue).getElement();
            }
        };
    }
}
