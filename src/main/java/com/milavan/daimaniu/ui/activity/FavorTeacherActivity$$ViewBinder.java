/*
 * Binds the four views that FavorTeacherActivity reads from its layout: bind finds each id as a
 * required view and casts it to the field's type, and unbind clears the same four fields to null.
 */
package com.milavan.daimaniu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class FavorTeacherActivity$$ViewBinder<T extends FavorTeacherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
    // Like the other lookups, a missing ll_hint id fails inside findRequiredView, before any field
    // is assigned from it.
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
    target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
    target.swipBackLayout = null;
    target.llHint = null;
  }
}
