/*
 * Finds each group-row view by its resource ID: cover, title, favor and comment text, indicator,
 * container and time. It stores each one in the matching GroupViewHolder field, and unbind clears
 * them again. A missing ID fails inside findRequiredView, with the quoted field name in the error,
 * so a layout that lacks one of these views fails when the row is created.
 */
package com.milavan.daimaniu.ui.recyclerview.provider;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.RctImageView;

public class ExpandableCommentsAdapter$GroupViewHolder$$ViewBinder<T extends ExpandableCommentsAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * castView returns each view typed as its field: RctImageView for imgCover and
   * ExpandableItemIndicator for indicator. A view of another type fails here, not later in
   * onBindGroupViewHolder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.img_cover, "field 'imgCover'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.txt_comment_favor, "field 'txtCommentFavor'");
    target.txtCommentFavor = finder.castView(view, R.id.txt_comment_favor, "field 'txtCommentFavor'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
  }

  /**
   * Nulls all six fields bound above, dropping the holder's references to its views.
   */
  @Override public void unbind(T target) {
    target.imgCover = null;
    target.title = null;
    target.txtCommentFavor = null;
    target.indicator = null;
    target.container = null;
    target.txtTime = null;
  }
}
