/*
 * Wires WalletActivity's toolbar, its swipe-back layout and four clickable rows to views found in
 * the given source, and routes taps on those rows to the activity's navigation methods. bind looks
 * up each id as a required view and casts it into the matching field. For each of the four rows it
 * then sets a debounced click listener on that same view. unbind clears every field that bind
 * assigned. bind must run after the layout is in place, because a missing id makes
 * findRequiredView fail.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The description string names both the field and the handler, so a lookup failure message
    // points at each use of this id.
    view = finder.findRequiredView(source, R.id.rl_checkCoupon, "field 'rlCheckCoupon' and method 'startCheckCoupon'");
    target.rlCheckCoupon = finder.castView(view, R.id.rl_checkCoupon, "field 'rlCheckCoupon'");
    // DebouncingOnClickListener ignores further clicks until the first one has been handled and
    // re-enabled, so a quick double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startCheckCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myBonus, "field 'rlMyBonus' and method 'startBonus'");
    target.rlMyBonus = finder.castView(view, R.id.rl_myBonus, "field 'rlMyBonus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startBonus();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myCoupon, "field 'rlMyCoupon' and method 'startCoupon'");
    target.rlMyCoupon = finder.castView(view, R.id.rl_myCoupon, "field 'rlMyCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_earning, "field 'rlEarning' and method 'startEarn'");
    target.rlEarning = finder.castView(view, R.id.rl_earning, "field 'rlEarning'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startEarn();
      }
    });
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
  }

  /**
   * Listeners stay attached to the views; this only drops the activity's references, one for each
   * field bind set.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rlCheckCoupon = null;
    target.rlMyBonus = null;
    target.rlMyCoupon = null;
    target.rlEarning = null;
    target.swipBackLayout = null;
  }
}
