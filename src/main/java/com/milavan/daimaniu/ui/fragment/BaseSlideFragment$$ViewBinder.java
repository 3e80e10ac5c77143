/*
 * Binds llContainer and btnStart of a BaseSlideFragment to the views with ids ll_container and
 * btnStart, failing with the field name if either is absent or of the wrong type; unbind nulls
 * both fields.
 */
package com.milavan.daimaniu.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class BaseSlideFragment$$ViewBinder<T extends BaseSlideFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.btnStart, "field 'btnStart'");
    target.btnStart = finder.castView(view, R.id.btnStart, "field 'btnStart'");
  }

  @Override public void unbind(T target) {
    target.llContainer = null;
    target.btnStart = null;
  }
}
