/*
 * Binds the three text views of an account-flow row holder. Each id is looked up as a required
 * view in the given source and cast into the holder's matching field, and unbind sets those fields
 * back to null. A row layout missing any of these ids makes bind fail.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class AccountFlowAdapter$AccountFlowViewHolder$$ViewBinder<T extends AccountFlowAdapter.AccountFlowViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_money, "field 'txtMoney'");
    target.txtMoney = finder.castView(view, R.id.txt_money, "field 'txtMoney'");
    view = finder.findRequiredView(source, R.id.txt_desc, "field 'txtDesc'");
    target.txtDesc = finder.castView(view, R.id.txt_desc, "field 'txtDesc'");
  }

  @Override public void unbind(T target) {
    target.txtTime = null;
    target.txtMoney = null;
    target.txtDesc = null;
  }
}
