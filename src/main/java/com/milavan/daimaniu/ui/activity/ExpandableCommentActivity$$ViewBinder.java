/*
 * Binds the four views that ExpandableCommentActivity reads from its layout: bind looks up each id
 * as a required view and casts it to the field's type, one field at a time, and unbind sets the
 * same four fields back to null.
 */
package com.milavan.daimaniu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class ExpandableCommentActivity$$ViewBinder<T extends ExpandableCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses the view's id, and the quoted field name is carried along for error
    // messages about that view.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
    target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
    target.llHint = null;
    target.rootView = null;
  }
}
