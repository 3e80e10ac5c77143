/*
 * Links SlideActivity's fields to its layout views. bind looks up the pager and the root layout by
 * id in the given source and casts each into its field, and it fails if either view is absent.
 * unbind sets both fields to null so the views are no longer held.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class SlideActivity$$ViewBinder<T extends com.milavan.daimaniu.ui.activity.SlideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slidePager, "field 'slidePager'");
    target.slidePager = finder.castView(view, R.id.slidePager, "field 'slidePager'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
  }

  @Override
  public void unbind(T target) {
    target.slidePager = null;
    target.rootView = null;
  }
}
