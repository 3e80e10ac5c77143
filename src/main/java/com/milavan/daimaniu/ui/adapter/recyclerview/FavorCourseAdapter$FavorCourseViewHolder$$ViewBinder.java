/*
 * Looks up a favourite-course cell's cover image, title text and time text by id and stores them
 * in the holder's three fields. All three ids are required, so the layout must contain each of
 * them or binding fails, naming the field. Unbind clears all three fields.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class FavorCourseAdapter$FavorCourseViewHolder$$ViewBinder<T extends FavorCourseAdapter.FavorCourseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_courseCover, "field 'imgCourseCover'");
    target.imgCourseCover = finder.castView(view, R.id.img_courseCover, "field 'imgCourseCover'");
    view = finder.findRequiredView(source, R.id.txt_courseName, "field 'txtCourseName'");
    target.txtCourseName = finder.castView(view, R.id.txt_courseName, "field 'txtCourseName'");
    view = finder.findRequiredView(source, R.id.txt_courseTime, "field 'txtCourseTime'");
    target.txtCourseTime = finder.castView(view, R.id.txt_courseTime, "field 'txtCourseTime'");
  }

  /**
   * Clearing the fields releases the holder's references to the views.
   */
  @Override public void unbind(T target) {
    target.imgCourseCover = null;
    target.txtCourseName = null;
    target.txtCourseTime = null;
  }
}
