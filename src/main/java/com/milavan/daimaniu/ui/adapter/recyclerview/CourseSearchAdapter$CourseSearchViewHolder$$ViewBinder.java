/*
 * Finds the six views of a course-search row by id (cover, title, time, favor count, teacher name
 * and the clickable container), casts each to its field type and stores it in the holder; unbind
 * nulls the same six fields. If a layout lacks one of these ids, findRequiredView fails and its
 * message names the field from the quoted description.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.view.View;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class CourseSearchAdapter$CourseSearchViewHolder$$ViewBinder<T extends CourseSearchAdapter.CourseSearchViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.img_cover, "field 'imgCover'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_favor, "field 'txtFavor'");
    target.txtFavor = finder.castView(view, R.id.txt_favor, "field 'txtFavor'");
    view = finder.findRequiredView(source, R.id.txt_teacherName, "field 'txtTeacherName'");
    target.txtTeacherName = finder.castView(view, R.id.txt_teacherName, "field 'txtTeacherName'");
    // The container set here is the view that CourseSearchAdapter attaches its row click listener
    // to.
    view = finder.findRequiredView(source, R.id.recycler_item, "field 'recyclerItem'");
    target.recyclerItem = finder.castView(view, R.id.recycler_item, "field 'recyclerItem'");
  }

  @Override
  public void unbind(T target) {
    target.imgCover = null;
    target.txtTitle = null;
    target.txtTime = null;
    target.txtFavor = null;
    target.txtTeacherName = null;
    target.recyclerItem = null;
  }
}
