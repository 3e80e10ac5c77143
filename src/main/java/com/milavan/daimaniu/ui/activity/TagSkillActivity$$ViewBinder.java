/*
 * Binds each of TagSkillActivity's five view fields by looking its id up in the source and casting
 * the view to the field's type, and it attaches a click handler to the complete view. bind fails
 * if any of these views is missing. unbind sets all five fields back to null but leaves the click
 * listener on the view.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class TagSkillActivity$$ViewBinder<T extends com.milavan.daimaniu.ui.activity.TagSkillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.complete, "field 'complete' and method 'setComplete'");
    target.complete = finder.castView(view, R.id.complete, "field 'complete'");
    // The debouncing listener filters rapid repeat taps, so setComplete, which builds the result
    // and finishes the activity, is not entered several times by one burst of clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setComplete();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.complete = null;
    target.toolbar = null;
    target.swipBackLayout = null;
    target.recyclerView = null;
  }
}
