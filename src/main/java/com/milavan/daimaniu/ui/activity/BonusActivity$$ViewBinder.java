/*
 * Binds the four views of BonusActivity: the toolbar, the swipe-back container, the total-bonus
 * text and the history list. It finds each one by id in the given source and casts it to its
 * field's type. unbind clears the same four fields. The quoted field names let a missing or
 * mistyped view be reported against its field.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class BonusActivity$$ViewBinder<T extends BonusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
    view = finder.findRequiredView(source, R.id.txt_total_bonus, "field 'txtTotalBonus'");
    target.txtTotalBonus = finder.castView(view, R.id.txt_total_bonus, "field 'txtTotalBonus'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity holds no view references, so nothing may touch these fields until
    // bind runs again.
    target.toolbar = null;
    target.swipBackLayout = null;
    target.txtTotalBonus = null;
    target.recyclerView = null;
  }
}
