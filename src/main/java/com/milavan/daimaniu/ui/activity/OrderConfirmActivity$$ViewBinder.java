/*
 * Connects an OrderConfirmActivity to its inflated views. bind looks up each view by resource id
 * through the Finder and casts it into the matching field on the target. For six of those views it
 * also installs click listeners that call the activity's handler methods: add, delete,
 * checkCoupon, checkBonus, setOrder and setContact. unbind sets every field that bind assigned
 * back to null, so the activity stops holding those views. A view added to or removed from the
 * activity's bindings needs both a lookup here and a matching line in unbind.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class OrderConfirmActivity$$ViewBinder<T extends OrderConfirmActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup carries a description of the field, and of the handler where there is one, so a
   * missing view id can be reported by name. The cast then checks that the found view really has
   * the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    View view1 = (View) finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'");
    target.imgCover = (ImageView) finder.castView(view1, R.id.img_cover, "field 'imgCover'");
    View view2 = (View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view2, R.id.txt_title, "field 'txtTitle'");
    View view3 = (View) finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = (TextView) finder.castView(view3, R.id.txt_price, "field 'txtPrice'");
    View view4 = (View) finder.findRequiredView(source, R.id.rl_courseDetail, "field 'rlCourseDetail'");
    target.rlCourseDetail = (RelativeLayout) finder.castView(view4, R.id.rl_courseDetail, "field 'rlCourseDetail'");
    View view5 = (View) finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
    target.txtPhone = (EditText) finder.castView(view5, R.id.txt_phone, "field 'txtPhone'");
    View view6 = (View) finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = (TextView) finder.castView(view6, R.id.txt_address, "field 'txtAddress'");
    View view7 = (View) finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = (SwipeBackLayout) finder.castView(view7, R.id.swipBackLayout, "field 'swipBackLayout'");
    // One lookup serves both the imgAdd field and the add handler, which is why its description
    // names both.
    View view8 = (View) finder.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'add'");
    target.imgAdd = (ImageView) finder.castView(view8, R.id.img_add, "field 'imgAdd'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on the plus icon does not
    // raise the quantity twice in one go.
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    View view9 = (View) finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = (TextView) finder.castView(view9, R.id.txt_amount, "field 'txtAmount'");
    // The minus icon is bound the same way as the plus icon above, with delete as its handler.
    View view10 = (View) finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'delete'");
    target.imgDelete = (ImageView) finder.castView(view10, R.id.img_delete, "field 'imgDelete'");
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    View view11 = (View) finder.findRequiredView(source, R.id.txt_coupon, "field 'txtCoupon'");
    target.txtCoupon = (TextView) finder.castView(view11, R.id.txt_coupon, "field 'txtCoupon'");
    // The coupon row is both stored and made clickable; tapping it opens the coupon chooser
    // through checkCoupon.
    View view12 = (View) finder.findRequiredView(source, R.id.rl_coupon,
        "field 'rlCoupon' and method 'checkCoupon'");
    target.rlCoupon = (RelativeLayout) finder.castView(view12, R.id.rl_coupon, "field 'rlCoupon'");
    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkCoupon();
      }
    });
    View view13 = (View) finder.findRequiredView(source, R.id.txt_bonus, "field 'txtBonus'");
    target.txtBonus = (TextView) finder.castView(view13, R.id.txt_bonus, "field 'txtBonus'");
    // The view id balance fills the field rlbalance and triggers checkBonus; the names differ from
    // the id, so keep all three in step when renaming.
    View view14 = (View) finder.findRequiredView(source, R.id.balance, "field 'rlbalance' and method 'checkBonus'");
    target.rlbalance = (RelativeLayout) finder.castView(view14, R.id.balance, "field 'rlbalance'");
    view14.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkBonus();
      }
    });
    View view15 = (View) finder.findRequiredView(source, R.id.txt_total, "field 'txtTotal'");
    target.txtTotal = (TextView) finder.castView(view15, R.id.txt_total, "field 'txtTotal'");
    // The order button's listener calls setOrder, and debouncing helps keep a quick double tap
    // from sending the order twice.
    View view16 = (View) finder.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'setOrder'");
    target.btnOrder = (Button) finder.castView(view16, R.id.btn_order, "field 'btnOrder'");
    view16.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOrder();
      }
    });
    // The contact row's listener calls setContact, the last of the six click bindings.
    View view17 = (View) finder.findRequiredView(source, R.id.rl_contact,
        "field 'rlContact' and method 'setContact'");
    target.rlContact = (RelativeLayout) finder.castView(view17, R.id.rl_contact, "field 'rlContact'");
    view17.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setContact();
      }
    });
  }

  /**
   * Clears all eighteen fields set in bind. The click listeners stay attached to the views
   * themselves, but the views are no longer reachable through the activity.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.imgCover = null;
    target.txtTitle = null;
    target.txtPrice = null;
    target.rlCourseDetail = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.swipBackLayout = null;
    target.imgAdd = null;
    target.txtAmount = null;
    target.imgDelete = null;
    target.txtCoupon = null;
    target.rlCoupon = null;
    target.txtBonus = null;
    target.rlbalance = null;
    target.txtTotal = null;
    target.btnOrder = null;
    target.rlContact = null;
  }
}
