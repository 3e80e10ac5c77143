/*
 * Binds the loading and failure icons of the load-more row holder; both fields are plain View, so
 * the found view is assigned without a cast. A missing id makes bind fail, and unbind clears both
 * fields.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.view.View;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class BaseRecyclerAdapter$LoadMoreViewHolder$$ViewBinder<T extends BaseRecyclerAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_load_more_icon_loading, "field 'iconLoading'");
    target.iconLoading = view;
    view = finder.findRequiredView(source, R.id.item_load_more_icon_fail, "field 'iconFail'");
    target.iconFail = view;
  }

  @Override public void unbind(T target) {
    target.iconLoading = null;
    target.iconFail = null;
  }
}
