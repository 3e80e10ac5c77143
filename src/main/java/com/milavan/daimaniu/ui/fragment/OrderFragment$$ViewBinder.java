/*
 * Looks up OrderFragment's five bound views by id in the source, casts each to its field's type
 * and assigns it. unbind sets the same five fields back to null, so the fragment instance no
 * longer refers to those views once they are gone. findRequiredView and castView fail during bind
 * if an id is missing or a view is of another class, and the quoted field name appears in the
 * error.
 */
package com.milavan.daimaniu.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class OrderFragment$$ViewBinder<T extends com.milavan.daimaniu.ui.fragment.OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.orderRecyclerView, "field 'orderRecyclerView'");
    target.orderRecyclerView = finder.castView(view, R.id.orderRecyclerView, "field 'orderRecyclerView'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
    target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
  }

  @Override
  public void unbind(T target) {
    // Clears references only; listeners set on these views in initViews stay on the views.
    target.toolbar = null;
    target.orderRecyclerView = null;
    target.rootView = null;
    target.swipeRefreshLayout = null;
    target.llHint = null;
  }
}
