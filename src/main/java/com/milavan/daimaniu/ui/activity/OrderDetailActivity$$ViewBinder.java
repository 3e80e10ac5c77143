/*
 * Connects the views of the order-detail screen to the activity's fields and releases them again.
 * bind looks up thirteen layout ids in the source, requires each to be present, casts it to the
 * field's type and assigns it. unbind sets the same thirteen fields back to null. ButterKnife
 * calls bind when the activity binds its views, and calls unbind from ButterKnife.unbind, which
 * the activity invokes in onDestroy.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.milavan.daimaniu.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a pair. findRequiredView fails with the quoted field description if the id is
   * absent from the source. castView then casts the view to the field's declared type, so a layout
   * view of a different class fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.img_cover, "field 'imgCover'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.txt_start_time, "field 'txtStartTime'");
    target.txtStartTime = finder.castView(view, R.id.txt_start_time, "field 'txtStartTime'");
    view = finder.findRequiredView(source, R.id.txt_orderNo, "field 'txtOrderNo'");
    target.txtOrderNo = finder.castView(view, R.id.txt_orderNo, "field 'txtOrderNo'");
    view = finder.findRequiredView(source, R.id.txt_orderTime, "field 'txtOrderTime'");
    target.txtOrderTime = finder.castView(view, R.id.txt_orderTime, "field 'txtOrderTime'");
    view = finder.findRequiredView(source, R.id.txt_orderPhone, "field 'txtOrderPhone'");
    target.txtOrderPhone = finder.castView(view, R.id.txt_orderPhone, "field 'txtOrderPhone'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txt_status, "field 'txtStatus'");
    target.txtStatus = finder.castView(view, R.id.txt_status, "field 'txtStatus'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    // The layout id map fills the field mapView; the description string names the field, not the
    // id.
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
  }

  /**
   * Clears every field set in bind, so the activity no longer holds its views; any later access to
   * these fields sees null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.imgCover = null;
    target.txtName = null;
    target.txtPrice = null;
    target.txtAddress = null;
    target.txtStartTime = null;
    target.txtOrderNo = null;
    target.txtOrderTime = null;
    target.txtOrderPhone = null;
    target.txtAmount = null;
    target.txtStatus = null;
    target.rootView = null;
    target.mapView = null;
  }
}
