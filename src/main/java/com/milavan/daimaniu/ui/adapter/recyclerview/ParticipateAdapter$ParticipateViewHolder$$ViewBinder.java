/*
 * Links the avatar, name and phone views of a participant row to the fields of a
 * ParticipateViewHolder. Each id must exist in the row layout, or binding fails with an error
 * naming the field.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class ParticipateAdapter$ParticipateViewHolder$$ViewBinder<T extends ParticipateAdapter.ParticipateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
    target.txtPhone = finder.castView(view, R.id.txt_phone, "field 'txtPhone'");
  }

  /**
   * Clears the same three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.imgAvatar = null;
    target.txtName = null;
    target.txtPhone = null;
  }
}
