/*
 * Binds the tribe screen's toolbar, fragment container and swipe-back layout to the activity's
 * fields, failing with the quoted description if any id is missing from the layout. unbind nulls
 * those three fields again.
 */
package com.milavan.daimaniu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class TribeActivity$$ViewBinder<T extends com.milavan.daimaniu.ui.activity.TribeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // No click listeners are wired here; the activity sets its own toolbar and swipe handlers in
    // initViews.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.homeContainer, "field 'homeContainer'");
    target.homeContainer = finder.castView(view, R.id.homeContainer, "field 'homeContainer'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.homeContainer = null;
    target.swipBackLayout = null;
  }
}
