/*
 * Attaches the seven views of a HistoryCommentsFragment's layout to its fields through
 * ButterKnife's Finder. Each id is looked up as a required view, so a missing id stops binding
 * with an error naming the field. The view is then cast to the field's declared type. The fragment
 * calls bind from onCreateView and unbind from onDestroyView. unbind clears the same seven fields,
 * so the fragment keeps no references to a destroyed view hierarchy.
 */
package com.milavan.daimaniu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.RctImageView;

public class HistoryCommentsFragment$$ViewBinder<T extends com.milavan.daimaniu.ui.fragment.HistoryCommentsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field descriptions are used only in the error raised when a view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.img_courseCover, "field 'imgCourseCover'");
    target.imgCourseCover = finder.castView(view, R.id.img_courseCover, "field 'imgCourseCover'");
    view = finder.findRequiredView(source, R.id.txt_comment_favor, "field 'txtCommentFavor'");
    target.txtCommentFavor = finder.castView(view, R.id.txt_comment_favor, "field 'txtCommentFavor'");
    view = finder.findRequiredView(source, R.id.txt_courseTime, "field 'txtCourseTime'");
    target.txtCourseTime = finder.castView(view, R.id.txt_courseTime, "field 'txtCourseTime'");
    view = finder.findRequiredView(source, R.id.txt_courseName, "field 'txtCourseName'");
    target.txtCourseName = finder.castView(view, R.id.txt_courseName, "field 'txtCourseName'");
    view = finder.findRequiredView(source, R.id.txt_teacherName, "field 'txtTeacherName'");
    target.txtTeacherName = finder.castView(view, R.id.txt_teacherName, "field 'txtTeacherName'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
    target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
  }

  @Override
  public void unbind(T target) {
    target.imgCourseCover = null;
    target.txtCommentFavor = null;
    target.txtCourseTime = null;
    target.txtCourseName = null;
    target.txtTeacherName = null;
    target.recyclerView = null;
    target.llHint = null;
  }
}
