/*
 * Connects ApplyActivity's fields and click handlers to the views of its inflated layout. bind
 * looks up each view by resource id, casts it to the field's type and stores it in the activity.
 * For the rows and the submit button it also attaches click listeners that forward to the
 * activity's handler methods. unbind clears the same fields, so it should run when the activity no
 * longer needs its views.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

/**
 * Generic over T extends ApplyActivity, so a subclass of the activity can be bound through the
 * same binder.
 */
public class ApplyActivity$$ViewBinder<T extends ApplyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception when an id is missing from the layout, and castView
   * fails on a type mismatch. Either failure uses the description string to say which field or
   * method needed the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing view points to both
    // in the error.
    view = finder.findRequiredView(source, R.id.complete, "field 'complete' and method 'setComplete'");
    target.complete = finder.castView(view, R.id.complete, "field 'complete'");
    // DebouncingOnClickListener drops further clicks until its re-enable is posted on the main
    // thread, so a quick double tap runs setComplete only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setComplete();
      }
    });
    // Views with no handler are only stored; bind gives them no listener.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.yourCity, "field 'yourCity'");
    target.yourCity = finder.castView(view, R.id.yourCity, "field 'yourCity'");
    // The city row is both stored and made clickable; a tap opens the city chooser through
    // setYourCity.
    view = finder.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'setYourCity'");
    target.rlCity = finder.castView(view, R.id.rl_city, "field 'rlCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setYourCity();
      }
    });
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'setAge'");
    target.rlAge = finder.castView(view, R.id.rl_age, "field 'rlAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setAge();
      }
    });
    // Each ID card row forwards to a method that records which side is being captured before the
    // photo popup opens.
    view = finder.findRequiredView(source, R.id.rl_IDCardFrontage, "field 'rlIDCardFrontage' and method 'setRlIDCardFrontage'");
    target.rlIDCardFrontage = finder.castView(view, R.id.rl_IDCardFrontage, "field 'rlIDCardFrontage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setRlIDCardFrontage();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_IDCardFrontage, "field 'ivIDCardFrontage'");
    target.ivIDCardFrontage = finder.castView(view, R.id.iv_IDCardFrontage, "field 'ivIDCardFrontage'");
    view = finder.findRequiredView(source, R.id.rl_IDCardBackground, "field 'rlIDCardBackground' and method 'setRlIDCardBackground'");
    target.rlIDCardBackground = finder.castView(view, R.id.rl_IDCardBackground, "field 'rlIDCardBackground'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setRlIDCardBackground();
      }
    });
    // The ID card image views start hidden, and the activity reads their visibility to tell
    // whether a photo was picked.
    view = finder.findRequiredView(source, R.id.iv_IDCardBackground, "field 'ivIDCardBackground'");
    target.ivIDCardBackground = finder.castView(view, R.id.iv_IDCardBackground, "field 'ivIDCardBackground'");
    // swipBackLayout is the anchor the activity uses for popups and snackbar messages.
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
    view = finder.findRequiredView(source, R.id.jobYear, "field 'jobYear'");
    target.jobYear = finder.castView(view, R.id.jobYear, "field 'jobYear'");
    view = finder.findRequiredView(source, R.id.rl_jobYear, "field 'rlJobYear' and method 'setJobYear'");
    target.rlJobYear = finder.castView(view, R.id.rl_jobYear, "field 'rlJobYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setJobYear();
      }
    });
    view = finder.findRequiredView(source, R.id.me_userName, "field 'meUserName'");
    target.meUserName = finder.castView(view, R.id.me_userName, "field 'meUserName'");
    view = finder.findRequiredView(source, R.id.me_userPhone, "field 'meUserPhone'");
    target.meUserPhone = finder.castView(view, R.id.me_userPhone, "field 'meUserPhone'");
    view = finder.findRequiredView(source, R.id.me_userJob, "field 'meUserJob'");
    target.meUserJob = finder.castView(view, R.id.me_userJob, "field 'meUserJob'");
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
    target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
    view = finder.findRequiredView(source, R.id.nestScrollView, "field 'nestScrollView'");
    target.nestScrollView = finder.castView(view, R.id.nestScrollView, "field 'nestScrollView'");
  }

  /**
   * Clears all 18 fields assigned in bind, so the activity stops holding the views. The listeners
   * stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.complete = null;
    target.toolbar = null;
    target.yourCity = null;
    target.rlCity = null;
    target.age = null;
    target.rlAge = null;
    target.rlIDCardFrontage = null;
    target.ivIDCardFrontage = null;
    target.rlIDCardBackground = null;
    target.ivIDCardBackground = null;
    target.swipBackLayout = null;
    target.jobYear = null;
    target.rlJobYear = null;
    target.meUserName = null;
    target.meUserPhone = null;
    target.meUserJob = null;
    target.llHint = null;
    target.nestScrollView = null;
  }
}
