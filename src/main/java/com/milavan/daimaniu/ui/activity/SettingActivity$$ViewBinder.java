/*
 * Connects SettingActivity's toolbar, swipe-back layout, logout button and settings rows to views
 * found by id in a given source, and clears those fields on unbind. Each clickable row gets a
 * debounced listener that calls the matching activity method, so taps lead to navigation from bind
 * onward. The logout button is only stored here.
 */
package com.milavan.daimaniu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;

public class SettingActivity$$ViewBinder<T extends com.milavan.daimaniu.ui.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any id absent from source makes findRequiredView fail with the quoted description, so the
    // layout must contain all eight ids.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_modifyPwd, "field 'rlModifyPwd' and method 'setNewPwd'");
    target.rlModifyPwd = finder.castView(view, R.id.rl_modifyPwd, "field 'rlModifyPwd'");
    // Quickly repeated taps on a row are dropped by the debouncing listener, so one tap opens one
    // screen; the other rows behave the same.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setNewPwd();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feedBack, "field 'rlFeedBack' and method 'setFeedBack'");
    target.rlFeedBack = finder.castView(view, R.id.rl_feedBack, "field 'rlFeedBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setFeedBack();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_aboutUs, "field 'rlAboutUs' and method 'toAboutUs'");
    target.rlAboutUs = finder.castView(view, R.id.rl_aboutUs, "field 'rlAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toAboutUs();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_questions, "field 'rlQuestions' and method 'toQuestions'");
    target.rlQuestions = finder.castView(view, R.id.rl_questions, "field 'rlQuestions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toQuestions();
      }
    });
    // btnLogout gets no listener here. SettingActivity attaches its own in initViews.
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout'");
    target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
    view = finder.findRequiredView(source, R.id.rl_step, "field 'rlStep' and method 'toStep'");
    target.rlStep = finder.castView(view, R.id.rl_step, "field 'rlStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toStep();
      }
    });
  }

  /**
   * Clears the same eight fields that bind set. The row listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.rlModifyPwd = null;
    target.rlFeedBack = null;
    target.rlAboutUs = null;
    target.rlQuestions = null;
    target.btnLogout = null;
    target.swipBackLayout = null;
    target.rlStep = null;
  }
}
