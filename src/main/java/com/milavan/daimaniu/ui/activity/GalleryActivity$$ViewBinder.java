/*
 * Binds GalleryActivity's viewPager, rootView and tip fields by looking up each id in source and
 * casting the view to the field's type, and unbind resets all three to null. A missing id or a
 * wrong view type fails with an error naming the quoted field.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class GalleryActivity$$ViewBinder<T extends GalleryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.rootView = null;
    target.tip = null;
  }
}
