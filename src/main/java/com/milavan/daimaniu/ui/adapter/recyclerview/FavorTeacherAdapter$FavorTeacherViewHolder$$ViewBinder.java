/*
 * Looks up a followed-teacher cell's avatar, name, intro and unfollow views by id and stores them
 * in the holder. The unfollow field is bound to the txt_unfollow id, and each lookup is required,
 * so a layout missing any of the four ids fails at bind time, naming the field. Unbind clears all
 * four fields.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class FavorTeacherAdapter$FavorTeacherViewHolder$$ViewBinder<T extends FavorTeacherAdapter.FavorTeacherViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_teacherCover, "field 'imgTeacherCover'");
    target.imgTeacherCover = finder.castView(view, R.id.img_teacherCover, "field 'imgTeacherCover'");
    view = finder.findRequiredView(source, R.id.txt_teacherName, "field 'txtTeacherName'");
    target.txtTeacherName = finder.castView(view, R.id.txt_teacherName, "field 'txtTeacherName'");
    view = finder.findRequiredView(source, R.id.txt_teacherIntro, "field 'txtTeacherIntro'");
    target.txtTeacherIntro = finder.castView(view, R.id.txt_teacherIntro, "field 'txtTeacherIntro'");
    // The field name differs from the id, and the quoted text names the field for the failure
    // message.
    view = finder.findRequiredView(source, R.id.txt_unfollow, "field 'unfollow'");
    target.unfollow = finder.castView(view, R.id.txt_unfollow, "field 'unfollow'");
  }

  /**
   * Clearing the fields releases the holder's references to its views.
   */
  @Override public void unbind(T target) {
    target.imgTeacherCover = null;
    target.txtTeacherName = null;
    target.txtTeacherIntro = null;
    target.unfollow = null;
  }
}
