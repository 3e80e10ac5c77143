/*
 * Binds the time, flow and target text views of a bonus history row holder. Each id is looked up
 * as a required view in the given source and cast into the matching field, and unbind clears those
 * fields. A row layout lacking any of these ids makes bind fail.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class BonusAdapter$BonusViewHolder$$ViewBinder<T extends BonusAdapter.BonusViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_bonusTime, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_bonusTime, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_bonus_flow, "field 'txtFlow'");
    target.txtFlow = finder.castView(view, R.id.txt_bonus_flow, "field 'txtFlow'");
    view = finder.findRequiredView(source, R.id.txt_bonus_target, "field 'txtTarget'");
    target.txtTarget = finder.castView(view, R.id.txt_bonus_target, "field 'txtTarget'");
  }

  @Override public void unbind(T target) {
    target.txtTime = null;
    target.txtFlow = null;
    target.txtTarget = null;
  }
}
