/*
 * Wires the eight view fields of a comment screen to the views with matching ids in its layout,
 * and clears them again. bind looks up each id in the given source and casts the view to the
 * field's type. unbind sets every field back to null so the screen no longer holds its views once
 * it is done.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: ButterKnife throws if the id is absent from the layout, and the
    // quoted field name goes into that error message. castView then casts the found view to the
    // declared field type.
    view = finder.findRequiredView(source, R.id.complete, "field 'complete'");
    target.complete = finder.castView(view, R.id.complete, "field 'complete'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.img_cover, "field 'imgCover'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
    view = finder.findRequiredView(source, R.id.comment_editor, "field 'commentEditor'");
    target.commentEditor = finder.castView(view, R.id.comment_editor, "field 'commentEditor'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same eight fields that bind set, so any field added to bind needs a matching line
    // here.
    target.complete = null;
    target.toolbar = null;
    target.imgCover = null;
    target.txtName = null;
    target.txtPrice = null;
    target.ratingbar = null;
    target.swipBackLayout = null;
    target.commentEditor = null;
  }
}
