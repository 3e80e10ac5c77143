/*
 * Butter Knife binder for the class detail screen. bind finds ten required views by id and casts
 * each into its field on the activity. unbind sets those same fields back to null. No click
 * listeners are attached here, so every handler on this screen is set up by the activity itself.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.milavan.daimaniu.R;

public class ClassDetailActivity$$ViewBinder<T extends ClassDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the inflated layout lacks the id, and each castView throws if
   * the view is not of the field's type. The quoted string names the field in that error message.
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
    // The view with id map fills the field mapView. The activity forwards its lifecycle calls to
    // that field, so it must be bound before onCreate returns.
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.txt_start_time, "field 'txtStartTime'");
    target.txtStartTime = finder.castView(view, R.id.txt_start_time, "field 'txtStartTime'");
    // rootView serves as the anchor for the activity's Snackbar tips.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.participatesRecyclerView, "field 'participatesRecyclerView'");
    target.participatesRecyclerView = finder.castView(view, R.id.participatesRecyclerView, "field 'participatesRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
    target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
  }

  /**
   * The activity calls this through ButterKnife.unbind in onDestroy, after the map has already
   * been destroyed.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.imgCover = null;
    target.txtName = null;
    target.txtPrice = null;
    target.mapView = null;
    target.txtAddress = null;
    target.txtStartTime = null;
    target.rootView = null;
    target.participatesRecyclerView = null;
    target.llHint = null;
  }
}
