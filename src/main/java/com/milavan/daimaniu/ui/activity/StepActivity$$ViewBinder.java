/*
 * Fills StepActivity's toolbar and swipBackLayout fields from the source by id during bind,
 * casting each found view to its field's type. A required view that is missing makes bind fail.
 * unbind nulls both fields to drop the view references.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class StepActivity$$ViewBinder<T extends com.milavan.daimaniu.ui.activity.StepActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.swipBackLayout = null;
  }
}
