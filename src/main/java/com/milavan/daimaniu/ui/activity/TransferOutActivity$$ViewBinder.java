/*
 * Binds the transfer-out screen's views to the activity's fields and wires the transfer button's
 * click to the activity's submit method, and unbind clears those references again. Each view is
 * looked up by id in the source and then cast to its field's type. If the layout lacks an id, the
 * bind fails with the quoted field description.
 */
package com.milavan.daimaniu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;

public class TransferOutActivity$$ViewBinder<T extends com.milavan.daimaniu.ui.activity.TransferOutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.account, "field 'editAccount'");
    target.editAccount = finder.castView(view, R.id.account, "field 'editAccount'");
    view = finder.findRequiredView(source, R.id.name, "field 'editName'");
    target.editName = finder.castView(view, R.id.name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.amount, "field 'editAmount'");
    target.editAmount = finder.castView(view, R.id.amount, "field 'editAmount'");
    view = finder.findRequiredView(source, R.id.rl_amount, "field 'rlAmount'");
    target.rlAmount = finder.castView(view, R.id.rl_amount, "field 'rlAmount'");
    // The same view both fills btnTransferOut and receives the click listener, which is why its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.btn_transfer_out, "field 'btnTransferOut' and method 'setTransferOut'");
    target.btnTransferOut = finder.castView(view, R.id.btn_transfer_out, "field 'btnTransferOut'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a fast double tap calls setTransferOut once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.setTransferOut();
        }
      });
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field assigned in bind, seven in all, so the activity keeps no view references
    // after unbinding.
    target.toolbar = null;
    target.editAccount = null;
    target.editName = null;
    target.editAmount = null;
    target.rlAmount = null;
    target.btnTransferOut = null;
    target.swipBackLayout = null;
  }
}
