/*
 * Connects RegisterActivity's view fields to the views of a given source by id, and later lets go
 * of them. bind looks up each view, casts it to the type of its field and stores it on the target.
 * It also gives the two agreement text views debounced click handlers. unbind nulls the same
 * fields, so the activity no longer holds its views. bind must run before the activity uses any
 * field, and after unbind every one of them reads null.
 */
package com.milavan.daimaniu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;

public class RegisterActivity$$ViewBinder<T extends com.milavan.daimaniu.ui.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error quoting the description string when an id is absent from
   * source. A layout missing any one of these ids therefore stops binding at that view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_phoneNum, "field 'editPhoneNum'");
    target.editPhoneNum = finder.castView(view, R.id.edit_phoneNum, "field 'editPhoneNum'");
    view = finder.findRequiredView(source, R.id.edit_smsCode, "field 'editSmsCode'");
    target.editSmsCode = finder.castView(view, R.id.edit_smsCode, "field 'editSmsCode'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.edit_repassword, "field 'editRepassword'");
    target.editRepassword = finder.castView(view, R.id.edit_repassword, "field 'editRepassword'");
    view = finder.findRequiredView(source, R.id.edit_invite, "field 'editInvite'");
    target.editInvite = finder.castView(view, R.id.edit_invite, "field 'editInvite'");
    view = finder.findRequiredView(source, R.id.btn_smsCode, "field 'btnSmsCode'");
    target.btnSmsCode = finder.castView(view, R.id.btn_smsCode, "field 'btnSmsCode'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    // rootView is stored without castView because its field is declared as plain View.
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
    view = finder.findRequiredView(source, R.id.cb_privacy, "field 'cbPrivacy'");
    target.cbPrivacy = finder.castView(view, R.id.cb_privacy, "field 'cbPrivacy'");
    view = finder.findRequiredView(source, R.id.cb_service, "field 'cbService'");
    target.cbService = finder.castView(view, R.id.cb_service, "field 'cbService'");
    view = finder.findRequiredView(source, R.id.txt_privacy, "field 'txtPrivacy' and method 'toSeePrivacy'");
    target.txtPrivacy = finder.castView(view, R.id.txt_privacy, "field 'txtPrivacy'");
    // The debouncing listener ignores a second click arriving in quick succession, so one tap
    // opens the privacy page once; the service link below works the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toSeePrivacy();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_service, "field 'txtService' and method 'toSeeService'");
    target.txtService = finder.castView(view, R.id.txt_service, "field 'txtService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toSeeService();
      }
    });
  }

  /**
   * Only the target's references are cleared, and the listeners added in bind stay on the views.
   * Code that runs later, such as the activity's countdown timers, has to null-check these fields.
   */
  @Override
  public void unbind(T target) {
    target.editPhoneNum = null;
    target.editSmsCode = null;
    target.editPassword = null;
    target.editRepassword = null;
    target.editInvite = null;
    target.btnSmsCode = null;
    target.btnRegister = null;
    target.rootView = null;
    target.toolbar = null;
    target.swipBackLayout = null;
    target.cbPrivacy = null;
    target.cbService = null;
    target.txtPrivacy = null;
    target.txtService = null;
  }
}
