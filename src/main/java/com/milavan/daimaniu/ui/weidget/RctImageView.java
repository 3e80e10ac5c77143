/*
 * Lets ImageView measure as usual, then keeps the measured width and replaces only the height.
 */
package com.milavan.daimaniu.ui.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView kept at a 4:3 rectangle of its width.
 */
public class RctImageView extends ImageView {

    public RctImageView(Context context) {
        super(context);
    }

    public RctImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Integer division truncates, so width 401 gives height 300; the parent's height spec is
        // not consulted.
        setMeasuredDimension(width, width * 3 / 4);
    }
}
