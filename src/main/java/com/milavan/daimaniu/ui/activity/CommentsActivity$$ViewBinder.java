/*
 * Wires the toolbar, comment list, empty hint and swipe-back layout fields of the comments screen
 * to their layout ids, and nulls them again on unbind.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class CommentsActivity$$ViewBinder<T extends CommentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing from the layout, naming the field in the
    // quoted text. castView then casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
    target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
  }

  @Override
  public void unbind(T target) {
    // Resets exactly the four fields that bind filled.
    target.toolbar = null;
    target.recyclerView = null;
    target.llHint = null;
    target.swipBackLayout = null;
  }
}
