/*
 * Binds the six view fields of a ContentTipDialog to the views with matching ids in the source,
 * and releases them. bind looks up each id with findRequiredView, which fails on an absent view,
 * then converts it to the field's type with castView. The quoted field name is the text used in
 * that failure.
 */
package com.milavan.daimaniu.ui.weidget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class ContentTipDialog$$ViewBinder<T extends ContentTipDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.img_cover, "field 'imgCover'");
    view = finder.findRequiredView(source, R.id.txt_msgTitle, "field 'txtMsgTitle'");
    target.txtMsgTitle = finder.castView(view, R.id.txt_msgTitle, "field 'txtMsgTitle'");
    view = finder.findRequiredView(source, R.id.txt_msgName, "field 'txtMsgName'");
    target.txtMsgName = finder.castView(view, R.id.txt_msgName, "field 'txtMsgName'");
    view = finder.findRequiredView(source, R.id.txt_msgContent, "field 'txtMsgContent'");
    target.txtMsgContent = finder.castView(view, R.id.txt_msgContent, "field 'txtMsgContent'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  /**
   * Nulls all six fields, releasing the dialog's view references; the ContentTipDialog setters
   * need bind to have run and unbind not yet to have run.
   */
  @Override public void unbind(T target) {
    target.imgCover = null;
    target.txtMsgTitle = null;
    target.txtMsgName = null;
    target.txtMsgContent = null;
    target.btnCancel = null;
    target.btnConfirm = null;
  }
}
