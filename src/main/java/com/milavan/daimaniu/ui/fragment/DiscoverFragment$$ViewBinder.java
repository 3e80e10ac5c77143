/*
 * Ties the views of a DiscoverFragment's layout to its fields through ButterKnife's Finder, and
 * sends taps on the search icon to its toSearch method. bind looks up each id in the source as a
 * required view, casts it to the field's declared type and stores it. unbind later sets the same
 * six fields back to null, so the fragment keeps no views after its layout is torn down.
 */
package com.milavan.daimaniu.ui.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;

public class DiscoverFragment$$ViewBinder<T extends com.milavan.daimaniu.ui.fragment.DiscoverFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.rv_courses, "field 'coursesListView'");
    target.coursesListView = finder.castView(view, R.id.rv_courses, "field 'coursesListView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    // topView is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.topView, "field 'topView'");
    target.topView = view;
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'toSearch'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.rootView = null;
    target.coursesListView = null;
    target.mSwipeRefreshLayout = null;
    target.topView = null;
    target.search = null;
    target.toolbar = null;
  }
}
