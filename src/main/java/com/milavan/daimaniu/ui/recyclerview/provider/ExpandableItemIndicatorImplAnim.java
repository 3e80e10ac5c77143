/*
 * Drives the expand indicator on Lollipop and later. It inflates one image into the indicator view
 * and swaps its drawable to match the expanded state. When asked to animate, it shows a transition
 * drawable and starts it. onInit must run before setExpandedState, because mImageView is set only
 * there.
 */
package com.milavan.daimaniu.ui.recyclerview.provider;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.milavan.daimaniu.R;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ExpandableItemIndicatorImplAnim extends ExpandableItemIndicator.Impl {
	private AppCompatImageView mImageView;

	@Override
	public void onInit(Context context, AttributeSet attrs, int defStyleAttr, ExpandableItemIndicator thiz) {
		// With attachToRoot true, inflate adds the layout to thiz and returns thiz, so the lookup
		// finds image_view inside it.
		mImageView = (AppCompatImageView) LayoutInflater.from(context).inflate(R.layout.widget_expandable_item_indicator, thiz, true).findViewById(R.id.image_view);
	}

	@Override
	public void setExpandedState(boolean isExpanded, boolean animate) {
		if (animate) {
			// Expanding plays the more-to-less transition and collapsing plays the reverse. The
			// resource must be Animatable, or the cast below throws.
			int resId = (isExpanded) ? R.drawable.ic_expand_more_to_expand_less : R.drawable.ic_expand_less_to_expand_more;
			mImageView.setImageResource(resId);
			((Animatable) mImageView.getDrawable()).start();
		} else {
			// Without animation the end-state icon is set directly: ic_expand_less when expanded,
			// ic_expand_more when collapsed.
			int resId = (isExpanded) ? R.drawable.ic_expand_less : R.drawable.ic_expand_more;
			mImageView.setImageResource(resId);
		}
	}
}
