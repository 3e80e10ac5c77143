/*
 * Copies the six views of an order row out of an inflated item layout into the matching fields of
 * an OrderViewHolder, and clears them again later. bind pairs each layout id with its field, and
 * unbind nulls the same six fields, so both lists must change together whenever the row layout or
 * the holder changes.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class OrderAdapter$OrderViewHolder$$ViewBinder<T extends OrderAdapter.OrderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as a required view and then cast to the field's declared type. The quoted
   * field name only feeds the error text raised when an id is missing from the layout or has the
   * wrong view type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_orderCover, "field 'orderCover'");
    target.orderCover = finder.castView(view, R.id.img_orderCover, "field 'orderCover'");
    view = finder.findRequiredView(source, R.id.txt_orderName, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.txt_orderName, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.txt_orderTime, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.txt_orderTime, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'orderAmount'");
    target.orderAmount = finder.castView(view, R.id.txt_amount, "field 'orderAmount'");
    view = finder.findRequiredView(source, R.id.txt_total, "field 'orderTotal'");
    target.orderTotal = finder.castView(view, R.id.txt_total, "field 'orderTotal'");
    view = finder.findRequiredView(source, R.id.txt_status, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.txt_status, "field 'orderStatus'");
  }

  @Override public void unbind(T target) {
    target.orderCover = null;
    target.orderName = null;
    target.orderTime = null;
    target.orderAmount = null;
    target.orderTotal = null;
    target.orderStatus = null;
  }
}
