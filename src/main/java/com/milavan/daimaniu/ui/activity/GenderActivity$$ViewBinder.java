/*
 * Binds GenderActivity's seven annotated view fields. bind looks up each id in source, casts the
 * view to the declared field type and writes it to target, and unbind clears the same seven
 * fields. The fields are assigned directly, so they must stay non-private.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

public class GenderActivity$$ViewBinder<T extends GenderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView and castView fail with an error naming the quoted field when an id is
    // missing or its view is not of the field's type, for example if complete were not a TextView.
    view = finder.findRequiredView(source, R.id.complete, "field 'complete'");
    target.complete = finder.castView(view, R.id.complete, "field 'complete'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.male, "field 'male'");
    target.male = finder.castView(view, R.id.male, "field 'male'");
    view = finder.findRequiredView(source, R.id.female, "field 'female'");
    target.female = finder.castView(view, R.id.female, "field 'female'");
    view = finder.findRequiredView(source, R.id.secret, "field 'secret'");
    target.secret = finder.castView(view, R.id.secret, "field 'secret'");
    view = finder.findRequiredView(source, R.id.genderGroup, "field 'genderGroup'");
    target.genderGroup = finder.castView(view, R.id.genderGroup, "field 'genderGroup'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
  }

  @Override public void unbind(T target) {
    target.complete = null;
    target.toolbar = null;
    target.male = null;
    target.female = null;
    target.secret = null;
    target.genderGroup = null;
    target.swipBackLayout = null;
  }
}
