/*
 * Connects StartActivity's imgStart field to the img_start view found in the source during bind,
 * which fails if that view is missing. unbind sets the field back to null.
 */
package com.milavan.daimaniu.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class StartActivity$$ViewBinder<T extends com.milavan.daimaniu.ui.activity.StartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_start, "field 'imgStart'");
    target.imgStart = finder.castView(view, R.id.img_start, "field 'imgStart'");
  }

  @Override
  public void unbind(T target) {
    target.imgStart = null;
  }
}
