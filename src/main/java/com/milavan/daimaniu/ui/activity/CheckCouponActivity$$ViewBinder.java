/*
 * Binds the four views of CheckCouponActivity by id from the given source: the toolbar, the
 * swipe-back container, the code input and the check button. It casts each view to the type of its
 * field. unbind later sets the same fields to null. The quoted field name passed with each lookup
 * identifies which field's view was absent or of the wrong type.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class CheckCouponActivity$$ViewBinder<T extends CheckCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
    view = finder.findRequiredView(source, R.id.et_couponCode, "field 'etCouponCode'");
    target.etCouponCode = finder.castView(view, R.id.et_couponCode, "field 'etCouponCode'");
    view = finder.findRequiredView(source, R.id.btn_check, "field 'btnCheck'");
    target.btnCheck = finder.castView(view, R.id.btn_check, "field 'btnCheck'");
  }

  @Override
  public void unbind(T target) {
    // These fields stay null until bind runs again.
    target.toolbar = null;
    target.swipBackLayout = null;
    target.etCouponCode = null;
    target.btnCheck = null;
  }
}
