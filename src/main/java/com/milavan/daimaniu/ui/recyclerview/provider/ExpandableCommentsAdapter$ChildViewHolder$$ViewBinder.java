/*
 * Finds each child-row view by its resource ID and stores it in the matching ChildViewHolder
 * field, then clears those fields in unbind. bind has to run before any holder field is read,
 * because each field stays null until then. ButterKnife's findRequiredView throws when an ID is
 * absent from the source view, and the quoted text names the field in that error.
 */
package com.milavan.daimaniu.ui.recyclerview.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.milavan.daimaniu.R;

public class ExpandableCommentsAdapter$ChildViewHolder$$ViewBinder<T extends ExpandableCommentsAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view, passed in through ButterKnife.bind from ChildViewHolder's
   * constructor. Every find-then-cast pair reuses the one local view, and castView types it to the
   * field's declared type, such as RatingBar for ratingbar.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.img_cover, "field 'imgCover'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.txt_comment, "field 'txtComment'");
    target.txtComment = finder.castView(view, R.id.txt_comment, "field 'txtComment'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * Sets each field bound above back to null, so the holder no longer references any view of the
   * row.
   */
  @Override public void unbind(T target) {
    target.imgCover = null;
    target.txtName = null;
    target.txtTime = null;
    target.ratingbar = null;
    target.txtComment = null;
    target.container = null;
  }
}
