/*
 * Binds NicknameActivity's four view fields to views found by id in the given source, and clears
 * them again. bind fetches each id with a required lookup, then casts the view to the field's
 * declared type. unbind sets the same four fields to null, so nothing should touch them between
 * unbind and the next bind.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class NicknameActivity$$ViewBinder<T extends NicknameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.complete, "field 'complete'");
    // castView converts the found view to the type of complete, here a TextView; the string names
    // the field for the error message.
    target.complete = finder.castView(view, R.id.complete, "field 'complete'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_nickname, "field 'editNickname'");
    target.editNickname = finder.castView(view, R.id.edit_nickname, "field 'editNickname'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
  }

  @Override public void unbind(T target) {
    target.complete = null;
    target.toolbar = null;
    target.editNickname = null;
    target.swipBackLayout = null;
  }
}
