/*
 * Binds PhoneModifyActivity's four view fields to their layout ids. Each id is found with
 * findRequiredView, which fails if the id is absent, then cast to the field's type. No click
 * listener is attached here; the activity wires the complete view itself. unbind nulls the same
 * four fields so the activity stops holding its views.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class PhoneModifyActivity$$ViewBinder<T extends PhoneModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.complete, "field 'complete'");
    target.complete = finder.castView(view, R.id.complete, "field 'complete'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_phoneNumber, "field 'editPhoneNumber'");
    target.editPhoneNumber = finder.castView(view, R.id.edit_phoneNumber, "field 'editPhoneNumber'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
  }

  @Override public void unbind(T target) {
    target.complete = null;
    target.toolbar = null;
    target.editPhoneNumber = null;
    target.swipBackLayout = null;
  }
}
