/*
 * A ViewPager subclass whose two constructors only pass through, so it behaves as ViewPager does
 * and can be inflated from XML.
 */
package com.milavan.daimaniu.ui.weidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of a course's covers.
 */
public class TipViewPager extends ViewPager {

    public TipViewPager(Context context) {
        super(context);
    }

    public TipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
