/*
 * Looks up the three views that ApplyStatusActivity uses by their ids in the given source and
 * stores them in the activity's fields. It then clears those fields on unbind. Each lookup passes
 * the field name as a string, so a view that is missing or has the wrong type can be reported
 * against the field it was meant for.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class ApplyStatusActivity$$ViewBinder<T extends ApplyStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.txt_tip, "field 'txtTip'");
    target.txtTip = finder.castView(view, R.id.txt_tip, "field 'txtTip'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
  }

  @Override
  public void unbind(T target) {
    // Setting every bound field back to null drops the activity's references to the views; the
    // fields must not be used again until the next bind.
    target.toolbar = null;
    target.txtTip = null;
    target.swipBackLayout = null;
  }
}
