/*
 * Binds ForgetPwdActivity's eight annotated view fields. bind finds each id in source, casts the
 * view to the field's type and assigns it, and unbind clears the same eight fields to null so the
 * activity no longer holds the views.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing, findRequiredView raises an error naming the quoted field. If the view
    // has another type, castView does the same, for example if complete were not a TextView.
    view = finder.findRequiredView(source, R.id.complete, "field 'complete'");
    target.complete = finder.castView(view, R.id.complete, "field 'complete'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_account, "field 'editAccount'");
    target.editAccount = finder.castView(view, R.id.edit_account, "field 'editAccount'");
    view = finder.findRequiredView(source, R.id.edit_smsCode, "field 'editSmsCode'");
    target.editSmsCode = finder.castView(view, R.id.edit_smsCode, "field 'editSmsCode'");
    view = finder.findRequiredView(source, R.id.btn_smsCode, "field 'btnSmsCode'");
    target.btnSmsCode = finder.castView(view, R.id.btn_smsCode, "field 'btnSmsCode'");
    view = finder.findRequiredView(source, R.id.edit_newPassword, "field 'editNewPassword'");
    target.editNewPassword = finder.castView(view, R.id.edit_newPassword, "field 'editNewPassword'");
    view = finder.findRequiredView(source, R.id.edit_repassword, "field 'editRepassword'");
    target.editRepassword = finder.castView(view, R.id.edit_repassword, "field 'editRepassword'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
  }

  /**
   * After unbind, btnSmsCode is null, which is why the countdown callbacks in the activity check
   * it before touching the button.
   */
  @Override public void unbind(T target) {
    target.complete = null;
    target.toolbar = null;
    target.editAccount = null;
    target.editSmsCode = null;
    target.btnSmsCode = null;
    target.editNewPassword = null;
    target.editRepassword = null;
    target.rootView = null;
  }
}
