/*
 * Enforces single selection over RadioButtons found by a recursive walk of the children once
 * inflation finishes. Every button found gets one shared listener that routes checks to check().
 * check() unchecks the previous button, checks the new one, records its id and notifies the group
 * listener. The mChanging flag stops the setChecked calls made inside check() from re-entering it
 * through that shared listener.
 */
package com.milavan.daimaniu.ui.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit at any depth of its children, for grids of choices.
 */
public class MultiRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MultiRadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener mListener;

    /**
     * Stays View.NO_ID until a button is found checked during inflation or check() is called.
     */
    private int mCheckedId = View.NO_ID;

    private boolean mChanging;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Ignores unchecks, and also any change that check() itself is making.
            if (mChanging || !isChecked) {
                return;
            }
            check(buttonView.getId());
        }
    };

    public MultiRadioGroup(Context context) {
        super(context);
    }

    public MultiRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only buttons present when inflation finishes are walked; views added later get no
        // listener.
        attach(this);
    }

    private void attach(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(mChildListener);
                if (((RadioButton) child).isChecked()) {
                    // If several buttons start checked, the last one in walk order becomes
                    // mCheckedId.
                    mCheckedId = child.getId();
                }
            } else if (child instanceof ViewGroup) {
                attach((ViewGroup) child);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void check(int id) {
        mChanging = true;
        // Skipped when id is already the checked one, so checking it again only notifies the
        // listener again.
        if (mCheckedId != View.NO_ID && mCheckedId != id) {
            // findViewById searches the whole subtree, so buttons nested at any depth are found.
            View last = findViewById(mCheckedId);
            if (last instanceof RadioButton) {
                ((RadioButton) last).setChecked(false);
            }
        }
        View current = findViewById(id);
        if (current instanceof RadioButton) {
            ((RadioButton) current).setChecked(true);
        }
        // Cleared before the listener runs, so a listener that calls check() is handled normally.
        mChanging = false;
        mCheckedId = id;
        if (mListener != null) {
            mListener.onCheckedChanged(this, id);
        }
    }
}
