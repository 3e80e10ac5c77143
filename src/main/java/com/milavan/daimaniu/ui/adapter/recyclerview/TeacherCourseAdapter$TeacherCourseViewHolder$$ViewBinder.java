/*
 * Wires the eight view fields of a TeacherCourseAdapter row holder to the views with matching ids
 * inside the row layout, and clears them again. bind looks up each id in source and casts the view
 * to the field's declared type. It passes the field name as the description, so a missing id or a
 * wrong view type fails with a message naming that field. unbind sets every field back to null so
 * the holder no longer references the views.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class TeacherCourseAdapter$TeacherCourseViewHolder$$ViewBinder<T extends TeacherCourseAdapter.TeacherCourseViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup must succeed before the next field is touched, so the first absent id stops
   * binding and leaves the remaining fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_cover, "field 'cover'");
    target.cover = finder.castView(view, R.id.img_cover, "field 'cover'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'title'");
    target.title = finder.castView(view, R.id.txt_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.txt_like, "field 'txtLike'");
    target.txtLike = finder.castView(view, R.id.txt_like, "field 'txtLike'");
    view = finder.findRequiredView(source, R.id.txt_grade, "field 'txtGrade'");
    target.txtGrade = finder.castView(view, R.id.txt_grade, "field 'txtGrade'");
    view = finder.findRequiredView(source, R.id.txt_tip, "field 'txtTip'");
    target.txtTip = finder.castView(view, R.id.txt_tip, "field 'txtTip'");
    view = finder.findRequiredView(source, R.id.btn_course, "field 'btnCourse'");
    target.btnCourse = finder.castView(view, R.id.btn_course, "field 'btnCourse'");
    view = finder.findRequiredView(source, R.id.rl_courseManager, "field 'rlCourseManager'");
    target.rlCourseManager = finder.castView(view, R.id.rl_courseManager, "field 'rlCourseManager'");
  }

  @Override public void unbind(T target) {
    target.cover = null;
    target.title = null;
    target.llComment = null;
    target.txtLike = null;
    target.txtGrade = null;
    target.txtTip = null;
    target.btnCourse = null;
    target.rlCourseManager = null;
  }
}
