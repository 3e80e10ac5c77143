/*
 * Stand-in for com.hedgehog.ratingbar.RatingBar (not served by any registry): a row of five
 * stars, drawn as dots; a tap sets the count and tells the listener.
 */
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(int ratingCount);
    }

    private static final int COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float mSize;

    private float mStar;

    private OnRatingChangeListener mListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSize = 24 * context.getResources().getDisplayMetrics().density;
        setClickable(true);
    }

    public void setStar(float star) {
        mStar = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    public float getStar() {
        return mStar;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (mSize * COUNT), widthMeasureSpec), resolveSize((int) mSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < COUNT; i++) {
            mPaint.setColor(i < Math.round(mStar) ? Color.parseColor("#FFB300") : Color.parseColor("#E0E0E0"));
            canvas.drawCircle(mSize * i + mSize / 2, mSize / 2, mSize * 0.4f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Stars are counted from the x where the finger lifts, clamped to 1..5. The library's
            // bar is a LinearLayout whose star images each take their own click.
            int count = Math.max(1, Math.min(COUNT, (int) (event.getX() / mSize) + 1));
            setStar(count);
            if (mListener != null) {
                mListener.onRatingChange(count);
            }
            performClick();
        }
        return true;
    }
}
