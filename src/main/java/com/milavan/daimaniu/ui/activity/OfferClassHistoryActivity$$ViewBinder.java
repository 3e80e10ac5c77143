/*
 * Binds OfferClassHistoryActivity's six view fields to views found by id in the source, and clears
 * them on unbind. Each field comes from a required lookup, then a cast to its declared type. The
 * add button also gets a click listener that calls the target's addClass. The target is final so
 * that the anonymous listener can capture it.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class OfferClassHistoryActivity$$ViewBinder<T extends OfferClassHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_left, "field 'switchLeft'");
    target.switchLeft = finder.castView(view, R.id.switch_left, "field 'switchLeft'");
    view = finder.findRequiredView(source, R.id.switch_Right, "field 'switchRight'");
    target.switchRight = finder.castView(view, R.id.switch_Right, "field 'switchRight'");
    view = finder.findRequiredView(source, R.id.ll_mode_switch, "field 'llModeSwitch'");
    target.llModeSwitch = finder.castView(view, R.id.ll_mode_switch, "field 'llModeSwitch'");
    // The description names both the field and the method, because this one view serves as btnAdd
    // and as the click trigger for addClass.
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'addClass'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    // DebouncingOnClickListener turns rapid repeated taps into a single addClass call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addClass();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
  }

  /**
   * Only the fields are cleared; the listener set in bind stays on the button view.
   */
  @Override public void unbind(T target) {
    target.switchLeft = null;
    target.switchRight = null;
    target.llModeSwitch = null;
    target.btnAdd = null;
    target.toolbar = null;
    target.swipBackLayout = null;
  }
}
