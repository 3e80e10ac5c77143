/*
 * Binds the recyclerView, rootView and llHint fields of a ClassHistoryFragment to the views with
 * those ids in the fragment layout. A missing id or a wrong view type fails with an error naming
 * the field. unbind resets all three fields to null so the fragment drops its view references.
 */
package com.milavan.daimaniu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class ClassHistoryFragment$$ViewBinder<T extends ClassHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
    target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.rootView = null;
    target.llHint = null;
  }
}
