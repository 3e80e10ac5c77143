/*
 * Hands the expanded or collapsed display to a strategy object chosen once per instance by API
 * level. ExpandableItemIndicatorImplAnim is used from Lollipop on, and
 * ExpandableItemIndicatorImplNoAnim below it. The chosen Impl is initialised with this view in the
 * constructor and then receives every setExpandedState call.
 */
package com.milavan.daimaniu.ui.recyclerview.provider;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The expand/collapse arrow of a group row; it animates on Lollipop and later.
 */
public class ExpandableItemIndicator extends FrameLayout {

    /**
     * Strategy contract: onInit is called exactly once, from the constructor, with this view as
     * thiz, before any setExpandedState call.
     */
    static abstract class Impl {
        public abstract void onInit(Context context, AttributeSet attrs, int defStyleAttr, ExpandableItemIndicator thiz);

        public abstract void setExpandedState(boolean isExpanded, boolean animate);
    }

    private Impl mImpl;

    public ExpandableItemIndicator(Context context) {
        this(context, null);
    }

    public ExpandableItemIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableItemIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The decision rests only on the running SDK level; both constructors with fewer arguments
        // reach it through the three-argument one.
        mImpl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? new ExpandableItemIndicatorImplAnim() : new ExpandableItemIndicatorImplNoAnim();
        mImpl.onInit(context, attrs, defStyleAttr, this);
    }

    public void setExpandedState(boolean isExpanded, boolean animate) {
        mImpl.setExpandedState(isExpanded, animate);
    }
}
