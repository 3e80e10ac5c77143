/*
 * Connects the views of UserInfoActivity's layout to its annotated fields and wires its editable
 * rows to click handlers. bind looks up each view by id under source, casts it to the field's type
 * and stores it on the target. For the six clickable rows it also installs a debounced listener
 * that calls the matching method on that same target. unbind clears every field that bind set, so
 * the activity stops holding its views.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.ElasticScrollView;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over T so one binder serves UserInfoActivity and any subclass; it writes the target's
 * package-private fields directly, which is why those fields cannot be private.
 */
public class UserInfoActivity$$ViewBinder<T extends com.milavan.daimaniu.ui.activity.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks the views up in layout order; if findRequiredView cannot find an id under source,
   * binding stops with an error that quotes the description string, so every listed view must
   * exist in the layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup: each cast result goes to a field, and the raw view
    // is kept only long enough to attach a listener where one is needed.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.<SwipeBackLayout>castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profileImage'");
    target.profileImage = finder.<CircleImageView>castView(view, R.id.profile_image, "field 'profileImage'");
    // The description names both the field and the click method because this one view serves both,
    // so a missing row is reported for both uses.
    view = finder.findRequiredView(source, R.id.rl_avater, "field 'rlAvater' and method 'setAvater'");
    target.rlAvater = finder.<RelativeLayout>castView(view, R.id.rl_avater, "field 'rlAvater'");
    // The listener goes on the view just found, and the final target captured here is what the
    // click calls into; the debouncing base class drops a click that arrives before it re-enables,
    // so a quick double tap triggers setAvater once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAvater();
      }
    });
    view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = finder.<TextView>castView(view, R.id.nickName, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.rl_nickName, "field 'rlNickName' and method 'setNickName'");
    target.rlNickName = finder.<RelativeLayout>castView(view, R.id.rl_nickName, "field 'rlNickName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNickName();
      }
    });
    view = finder.findRequiredView(source, R.id.gender, "field 'gender'");
    target.gender = finder.<TextView>castView(view, R.id.gender, "field 'gender'");
    view = finder.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'setGender'");
    target.rlGender = finder.<RelativeLayout>castView(view, R.id.rl_gender, "field 'rlGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGender();
      }
    });
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'");
    target.phoneNumber = finder.<TextView>castView(view, R.id.phoneNumber, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.rl_phoneNumber, "field 'rlPhoneNumber' and method 'setPhoneNumber'");
    target.rlPhoneNumber = finder.<RelativeLayout>castView(view, R.id.rl_phoneNumber, "field 'rlPhoneNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPhoneNumber();
      }
    });
    view = finder.findRequiredView(source, R.id.job, "field 'job'");
    target.job = finder.<TextView>castView(view, R.id.job, "field 'job'");
    view = finder.findRequiredView(source, R.id.rl_job, "field 'rlJob' and method 'setJob'");
    target.rlJob = finder.<RelativeLayout>castView(view, R.id.rl_job, "field 'rlJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setJob();
      }
    });
    view = finder.findRequiredView(source, R.id.currentAddress, "field 'currentAddress'");
    target.currentAddress = finder.<TextView>castView(view, R.id.currentAddress, "field 'currentAddress'");
    view = finder.findRequiredView(source, R.id.rl_currentAddress, "field 'rlCurrentAddress' and method 'setAddress'");
    target.rlCurrentAddress = finder.<RelativeLayout>castView(view, R.id.rl_currentAddress, "field 'rlCurrentAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.esv, "field 'esv'");
    target.esv = finder.<ElasticScrollView>castView(view, R.id.esv, "field 'esv'");
  }

  /**
   * Drops only the target's references; the listeners set in bind stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.swipBackLayout = null;
    target.profileImage = null;
    target.rlAvater = null;
    target.nickName = null;
    target.rlNickName = null;
    target.gender = null;
    target.rlGender = null;
    target.phoneNumber = null;
    target.rlPhoneNumber = null;
    target.job = null;
    target.rlJob = null;
    target.currentAddress = null;
    target.rlCurrentAddress = null;
    target.esv = null;
  }
}
