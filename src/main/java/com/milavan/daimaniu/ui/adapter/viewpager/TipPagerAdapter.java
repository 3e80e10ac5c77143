/*
 * Gives a ViewPager one page per prebuilt view. A view is added to the pager when its page is
 * created and removed when the page is destroyed.
 */
package com.milavan.daimaniu.ui.adapter.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page per view, in list order.
 */
public class TipPagerAdapter extends PagerAdapter {

    private final List<View> mViews;

    public TipPagerAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object of each page is the view itself, so an identity test is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // The same view instance comes back each time its page is rebuilt. addView throws if the
        // view still has a parent, so destroyItem must have removed it first.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view lets it be added again when the page returns.
        container.removeView((View) object);
    }
}
