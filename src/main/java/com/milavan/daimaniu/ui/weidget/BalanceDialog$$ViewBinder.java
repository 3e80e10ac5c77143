/*
 * Wires the three view fields of a BalanceDialog to the views with matching ids in the given
 * source, and clears them again. ButterKnife.bind calls bind with the dialog as source.
 * findRequiredView fails when an id is absent, and castView converts each view to its field's
 * type.
 */
package com.milavan.daimaniu.ui.weidget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class BalanceDialog$$ViewBinder<T extends BalanceDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
    target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    view = finder.findRequiredView(source, R.id.txt_money, "field 'txtMoney'");
    target.txtMoney = finder.castView(view, R.id.txt_money, "field 'txtMoney'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  /**
   * Sets every bound field to null, so the dialog no longer holds its views; after this, setAmount
   * would reach a null text view.
   */
  @Override public void unbind(T target) {
    target.imgDelete = null;
    target.txtMoney = null;
    target.btnConfirm = null;
  }
}
