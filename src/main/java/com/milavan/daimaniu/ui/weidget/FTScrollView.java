/*
 * Reports the vertical scroll offset of a NestedScrollView to one listener, both during touch and
 * while the view keeps moving after the finger lifts. Each touch event sends the current offset.
 * On finger up, the Handler polls every 20 ms; each poll reports the offset and schedules another
 * only while the offset still differs from lastScrollY, which both paths share. scrollResume
 * starts the same polling without a touch.
 */
package com.milavan.daimaniu.ui.weidget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * NestedScrollView that reports its scroll position, including while it is
 * still settling after the finger is lifted.
 */
public class FTScrollView extends NestedScrollView {

    private OnScrollListener onScrollListener;
    private int lastScrollY;

    public FTScrollView(Context context) {
        super(context, null);
    }

    public FTScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public FTScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }



    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (onScrollListener != null) {
            // The offset is stored before super.onTouchEvent runs, so lastScrollY is the starting
            // point the first poll compares against.
            onScrollListener.onScroll(lastScrollY = getScrollY());
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // After lift-off the view may keep scrolling, so polling takes over from touch
                // events.
                handler.sendMessageDelayed(handler.obtainMessage(), 20);
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    // polls the scroll position until it stops changing
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int scrollY = getScrollY();
            // For example, lastScrollY 300, then polls reading 340 and 340: the first stores 340,
            // schedules again and reports 340; the second matches, schedules nothing and reports
            // 340 once more, ending the loop.
            if (lastScrollY != scrollY) {
                lastScrollY = scrollY;
                handler.sendMessageDelayed(handler.obtainMessage(), 20);
            }
            if (onScrollListener != null) {
                onScrollListener.onScroll(scrollY);
            }
        }
    };

    public void scrollResume(){
        handler.sendMessageDelayed(handler.obtainMessage(), 20);
    }

}
