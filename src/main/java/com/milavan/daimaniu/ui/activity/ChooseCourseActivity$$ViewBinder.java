/*
 * Butter Knife binder for the course-choosing screen. It looks up each required view by resource
 * id and casts it into the matching field of the activity. It also wires the add-course button to
 * the activity's addCourse method. unbind clears the same six fields. bind needs the inflated
 * layout, because findRequiredView throws when an id is absent and castView throws when the view's
 * type does not match the field.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class ChooseCourseActivity$$ViewBinder<T extends ChooseCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.complete, "field 'complete'");
    target.complete = finder.castView(view, R.id.complete, "field 'complete'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
    target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.btn_addCourse, "field 'btnAddCourse' and method 'addCourse'");
    target.btnAddCourse = finder.castView(view, R.id.btn_addCourse, "field 'btnAddCourse'");
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // calls addCourse once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addCourse();
      }
    });
  }

  /**
   * The fields are nulled so the activity keeps no view references after unbinding. The click
   * listener stays on the button view itself.
   */
  @Override public void unbind(T target) {
    target.complete = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.swipBackLayout = null;
    target.llHint = null;
    target.btnAddCourse = null;
  }
}
