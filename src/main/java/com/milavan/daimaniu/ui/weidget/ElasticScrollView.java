/*
 * Overrides touch handling so that a downward drag, while scrolled to the top, moves the target by
 * translation instead of scrolling. On up or cancel, the target animates back to zero over 200 ms.
 * The drag origin is set at the first move seen at the top and cleared on release, so each new
 * drag measures from where it began at the top.
 */
package com.milavan.daimaniu.ui.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that, pulled down at its top, stretches the elastic view (or its content) by the
 * pull divided by the damping, and springs back on release.
 */
public class ElasticScrollView extends ScrollView {

    private View mElasticView;

    /**
     * Divisor applied to the pull; setDamk replaces zero or negative values with 1.
     */
    private float mDamk = 1f;

    /**
     * A negative value means no drag origin has been recorded yet.
     */
    private float mStartY = -1;

    public ElasticScrollView(Context context) {
        super(context);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view to stretch; null stretches the content as a whole.
     */
    public void setElasticView(View view) {
        mElasticView = view;
    }

    public void setDamk(float damk) {
        mDamk = damk <= 0 ? 1f : damk;
    }

    private View target() {
        return mElasticView != null ? mElasticView : getChildAt(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View target = target();
        if (target != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Stretching only happens at scroll 0. For example, with the origin at 100,
                    // the finger at 250 and a damping of 3, the translation is 50.
                    if (getScrollY() == 0) {
                        if (mStartY < 0) {
                            mStartY = ev.getY();
                        }
                        float pull = (ev.getY() - mStartY) / mDamk;
                        if (pull > 0) {
                            target.setTranslationY(pull);
                            // Consuming the move stops ScrollView from scrolling while stretched.
                            // A pull of zero or less falls through to normal handling.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Cleared so the next drag takes a fresh origin.
                    mStartY = -1;
                    if (target.getTranslationY() != 0) {
                        target.animate().translationY(0).setDuration(200).start();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
