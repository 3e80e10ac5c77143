/*
 * Binds the three views of the tribe members screen into the activity's fields and clears them
 * again. bind must run on the inflated layout before those fields are used, and unbind sets the
 * same three fields back to null.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class TribeMemebersActivity$$ViewBinder<T extends TribeMemebersActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and then cast to the field's type. The quoted string names the field
   * in the error ButterKnife raises when the id is missing from the layout or the view has another
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
    target.swipBackLayout = null;
  }
}
