/*
 * Shows the expand indicator as a static icon, inflated into the indicator view in onInit, which
 * must run before setExpandedState.
 */
package com.milavan.daimaniu.ui.recyclerview.provider;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.milavan.daimaniu.R;

class ExpandableItemIndicatorImplNoAnim extends ExpandableItemIndicator.Impl {
	private AppCompatImageView mImageView;

	@Override
	public void onInit(Context context, AttributeSet attrs, int defStyleAttr, ExpandableItemIndicator thiz) {
		mImageView = (AppCompatImageView) LayoutInflater.from(context).inflate(R.layout.widget_expandable_item_indicator, thiz, true).findViewById(R.id.image_view);
	}

	@Override
	public void setExpandedState(boolean isExpanded, boolean animate) {
		// animate is ignored, so setExpandedState(true, true) still shows ic_expand_less at once,
		// with no transition.
		int resId = (isExpanded) ? R.drawable.ic_expand_less : R.drawable.ic_expand_more;
		mImageView.setImageResource(resId);
	}
}
