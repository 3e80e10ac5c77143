/*
 * Connects each view field of OrderPayActivity to its view in the inflated layout and makes the
 * pay button call the activity's setPay. bind looks up every id through the supplied Finder, casts
 * the view to the field's declared type and stores it on the target, so it must run after the
 * layout exists and before the activity touches any of these fields. unbind nulls the same fields
 * so the activity no longer holds its views after teardown.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

/**
 * T is bounded by OrderPayActivity, so the binder also accepts a subclass and assigns the fields
 * it inherits.
 */
public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views. findRequiredView throws if an id is absent, and the
   * quoted description names the field in that error. castView throws if the view's class does not
   * match the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup: each pair of lines finds one id and then casts it into its field.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txt_account, "field 'txtAccount'");
    target.txtAccount = finder.castView(view, R.id.txt_account, "field 'txtAccount'");
    view = finder.findRequiredView(source, R.id.check1, "field 'check1'");
    target.check1 = finder.castView(view, R.id.check1, "field 'check1'");
    view = finder.findRequiredView(source, R.id.rl_account, "field 'rlAccount'");
    target.rlAccount = finder.castView(view, R.id.rl_account, "field 'rlAccount'");
    view = finder.findRequiredView(source, R.id.txt_alipay, "field 'txtAlipay'");
    target.txtAlipay = finder.castView(view, R.id.txt_alipay, "field 'txtAlipay'");
    view = finder.findRequiredView(source, R.id.check2, "field 'check2'");
    target.check2 = finder.castView(view, R.id.check2, "field 'check2'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay'");
    target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
    view = finder.findRequiredView(source, R.id.txt_wechat, "field 'txtWechat'");
    target.txtWechat = finder.castView(view, R.id.txt_wechat, "field 'txtWechat'");
    view = finder.findRequiredView(source, R.id.check3, "field 'check3'");
    target.check3 = finder.castView(view, R.id.check3, "field 'check3'");
    view = finder.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat'");
    target.rlWechat = finder.castView(view, R.id.rl_wechat, "field 'rlWechat'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.un_coupon, "field 'unCoupon'");
    target.unCoupon = finder.castView(view, R.id.un_coupon, "field 'unCoupon'");
    view = finder.findRequiredView(source, R.id.txt_coupon, "field 'txtCoupon'");
    target.txtCoupon = finder.castView(view, R.id.txt_coupon, "field 'txtCoupon'");
    view = finder.findRequiredView(source, R.id.txt_balance, "field 'txtBalance'");
    target.txtBalance = finder.castView(view, R.id.txt_balance, "field 'txtBalance'");
    view = finder.findRequiredView(source, R.id.txt_total, "field 'txtTotal'");
    target.txtTotal = finder.castView(view, R.id.txt_total, "field 'txtTotal'");
    // The description names both the field and the method because one view serves both bindings,
    // so a missing btn_pay is reported against both.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'setPay'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap starts only one setPay and one prePay call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // setPay is package-private; this binder sits in the same package, so it can call the
        // method directly.
        target.setPay();
      }
    });
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
  }

  /**
   * Clears exactly the twenty fields that bind assigned; the click listener stays attached to the
   * button view itself.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.txtTitle = null;
    target.txtTime = null;
    target.txtAmount = null;
    target.txtAccount = null;
    target.check1 = null;
    target.rlAccount = null;
    target.txtAlipay = null;
    target.check2 = null;
    target.rlAlipay = null;
    target.txtWechat = null;
    target.check3 = null;
    target.rlWechat = null;
    target.txtPrice = null;
    target.unCoupon = null;
    target.txtCoupon = null;
    target.txtBalance = null;
    target.txtTotal = null;
    target.btnPay = null;
    target.swipBackLayout = null;
  }
}
