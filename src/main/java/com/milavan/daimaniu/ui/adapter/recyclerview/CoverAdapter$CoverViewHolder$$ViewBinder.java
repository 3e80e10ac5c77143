/*
 * Looks up the two views a cover grid cell needs by id and stores them in the holder's cover and
 * selected fields. Unbind clears both fields again, and bind must run before the holder touches
 * either view.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class CoverAdapter$CoverViewHolder$$ViewBinder<T extends CoverAdapter.CoverViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is absent from the inflated layout, and the quoted field
    // name labels that failure.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'cover'");
    target.cover = finder.castView(view, R.id.iv_cover, "field 'cover'");
    view = finder.findRequiredView(source, R.id.coverSelected, "field 'selected'");
    target.selected = finder.castView(view, R.id.coverSelected, "field 'selected'");
  }

  @Override public void unbind(T target) {
    target.cover = null;
    target.selected = null;
  }
}
