/*
 * Finds the thirteen views of a discover course card by id, casts each to its field's declared
 * type and assigns it to the holder; unbind sets those thirteen fields back to null. The views are
 * the card image and its hint cover, the like button, teacher avatar, title, like and comment
 * counts, demo and doc badges, price, area, start time and the status tip image. When a layout
 * lacks any id, findRequiredView fails, naming the field from the quoted text.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.view.View;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class CoursesAdapter$NomalNewsViewHolder$$ViewBinder<T extends CoursesAdapter.NomalNewsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
    target.cover = finder.castView(view, R.id.cover, "field 'cover'");
    view = finder.findRequiredView(source, R.id.hintCover, "field 'hintCover'");
    target.hintCover = finder.castView(view, R.id.hintCover, "field 'hintCover'");
    view = finder.findRequiredView(source, R.id.like, "field 'like'");
    target.like = finder.castView(view, R.id.like, "field 'like'");
    // castView assigns to a CircleImageView field here, so the profile_image view in the layout
    // must be of that type or the cast fails.
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profileImage'");
    target.profileImage = finder.castView(view, R.id.profile_image, "field 'profileImage'");
    view = finder.findRequiredView(source, R.id.course_title, "field 'courseTitle'");
    target.courseTitle = finder.castView(view, R.id.course_title, "field 'courseTitle'");
    view = finder.findRequiredView(source, R.id.likeCounts, "field 'likeCounts'");
    target.likeCounts = finder.castView(view, R.id.likeCounts, "field 'likeCounts'");
    view = finder.findRequiredView(source, R.id.commentCounts, "field 'commentCounts'");
    target.commentCounts = finder.castView(view, R.id.commentCounts, "field 'commentCounts'");
    view = finder.findRequiredView(source, R.id.hasDemo, "field 'hasDemo'");
    target.hasDemo = finder.castView(view, R.id.hasDemo, "field 'hasDemo'");
    view = finder.findRequiredView(source, R.id.hasDoc, "field 'hasDoc'");
    target.hasDoc = finder.castView(view, R.id.hasDoc, "field 'hasDoc'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.img_lack_tip, "field 'imgLackTip'");
    target.imgLackTip = finder.castView(view, R.id.img_lack_tip, "field 'imgLackTip'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the holder drop its references to the card views once unbound.
    target.cover = null;
    target.hintCover = null;
    target.like = null;
    target.profileImage = null;
    target.courseTitle = null;
    target.likeCounts = null;
    target.commentCounts = null;
    target.hasDemo = null;
    target.hasDoc = null;
    target.price = null;
    target.area = null;
    target.time = null;
    target.imgLackTip = null;
  }
}
