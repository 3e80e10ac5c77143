/*
 * Binds the earnings screen's toolbar, balance and course income labels, transfer-out button,
 * swipe-back layout and list into the activity's fields, and routes clicks on transferOut to
 * setTransferOut. unbind nulls the same six fields.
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

public class EarnActivity$$ViewBinder<T extends com.milavan.daimaniu.ui.activity.EarnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.txt_balance, "field 'txtBalance'");
    target.txtBalance = finder.castView(view, R.id.txt_balance, "field 'txtBalance'");
    view = finder.findRequiredView(source, R.id.txt_courseIn_total, "field 'txtCourseInTotal'");
    target.txtCourseInTotal = finder.castView(view, R.id.txt_courseIn_total, "field 'txtCourseInTotal'");
    // The lookup's description names both the field and the method, so a missing view is reported
    // for both uses.
    view = finder.findRequiredView(source, R.id.transferOut, "field 'transferOut' and method 'setTransferOut'");
    target.transferOut = finder.castView(view, R.id.transferOut, "field 'transferOut'");
    // Debounced: a second tap that comes before the main thread re-enables clicks is ignored, so
    // one quick double tap starts TransferOutActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTransferOut();
      }
    });
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.txtBalance = null;
    target.txtCourseInTotal = null;
    target.transferOut = null;
    target.swipBackLayout = null;
    target.recyclerView = null;
  }
}
