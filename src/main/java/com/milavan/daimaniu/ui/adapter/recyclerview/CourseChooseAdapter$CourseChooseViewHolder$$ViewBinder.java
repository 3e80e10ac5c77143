/*
 * Looks up each of the four views of a course-choice row by id, casts it to the field's type and
 * stores it in the holder; unbind sets the same fields back to null. findRequiredView fails with
 * the quoted field description when a layout lacks one of these ids.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.view.View;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class CourseChooseAdapter$CourseChooseViewHolder$$ViewBinder<T extends CourseChooseAdapter.CourseChooseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.img_cover, "field 'imgCover'");
    view = finder.findRequiredView(source, R.id.img_check, "field 'imgCheck'");
    target.imgCheck = finder.castView(view, R.id.img_check, "field 'imgCheck'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
  }

  @Override
  public void unbind(T target) {
    // After this the holder no longer refers to the row's views.
    target.imgCover = null;
    target.imgCheck = null;
    target.txtTitle = null;
    target.rlItem = null;
  }
}
