/*
 * Looks up the picked-cover image and its delete mark by id and stores them in the holder's
 * choosed and delete fields. Unbind clears both fields.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class CoverChoosedAdapter$ChoosedViewHolder$$ViewBinder<T extends CoverChoosedAdapter.ChoosedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the layout lacks the id, and the quoted field name labels the
    // failure.
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'choosed'");
    target.choosed = finder.castView(view, R.id.iv_choose, "field 'choosed'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
  }

  @Override public void unbind(T target) {
    target.choosed = null;
    target.delete = null;
  }
}
