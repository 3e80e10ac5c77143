/*
 * Binds the search screen's views into the activity's fields and wires two click handlers: the
 * clear button calls clearText and the close icon calls close. bind looks up each id as a required
 * view, casts it to the field's type and stores it. unbind nulls the same six fields, so the
 * activity stops holding the views.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class CourseSearchActivity$$ViewBinder<T extends com.milavan.daimaniu.ui.activity.CourseSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
    view = finder.findRequiredView(source, R.id.autoText, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.autoText, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'clearText'");
    target.btnClear = finder.castView(view, R.id.btn_clear, "field 'btnClear'");
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled them,
    // so a quick double tap calls clearText only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'close'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.swipBackLayout = null;
    target.searchView = null;
    target.btnClear = null;
    target.imgClose = null;
    target.recyclerView = null;
  }
}
