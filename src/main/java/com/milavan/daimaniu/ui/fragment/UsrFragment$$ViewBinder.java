/*
 * Connects UsrFragment's view fields to the views in its inflated layout and sends clicks on nine
 * of those views to the fragment's handler methods. bind looks up each id in source through the
 * finder, casts the view to the field's type and stores it on the target, attaching a click
 * listener where a handler exists. unbind clears the same sixteen fields, so bind must have run
 * for the fields to hold views at all.
 */
package com.milavan.daimaniu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.ElasticScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over T so the same binder also serves subclasses of UsrFragment; it reaches the
 * fragment's package-private fields directly, which is why it lives in the same package.
 */
public class UsrFragment$$ViewBinder<T extends UsrFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed long enough to cast
    // it and, for clickable rows, to attach a listener.
    View view;
    // findRequiredView fails with an error that includes the quoted description if the layout has
    // no view with this id, so every id bound here must exist in the layout the fragment inflates.
    view = finder.findRequiredView(source, R.id.esv, "field 'esv'");
    target.esv = finder.castView(view, R.id.esv, "field 'esv'");
    // The description names both the field and the method because this view feeds the field and is
    // also the click source for setting().
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'setting'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap opens the settings screen once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final in the bind signature so that this anonymous listener can capture it and
        // call back into the fragment.
        target.setting();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profileImage'");
    target.profileImage = finder.castView(view, R.id.profile_image, "field 'profileImage'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.userId, "field 'userId'");
    target.userId = finder.castView(view, R.id.userId, "field 'userId'");
    // The description names both the field and the method because this view feeds the field and is
    // also the click source for setUserInfo().
    view = finder.findRequiredView(source, R.id.rl_userSet, "field 'rlUserSet' and method 'setUserInfo'");
    target.rlUserSet = finder.castView(view, R.id.rl_userSet, "field 'rlUserSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUserInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_likedCourses, "field 'rlLikedCourses' and method 'queryLikedCourses'");
    target.rlLikedCourses = finder.castView(view, R.id.rl_likedCourses, "field 'rlLikedCourses'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryLikedCourses();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_following, "field 'rlFollowing' and method 'queryFollowing'");
    target.rlFollowing = finder.castView(view, R.id.rl_following, "field 'rlFollowing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryFollowing();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myWallet, "field 'rlMyWallet' and method 'setMyWallet'");
    target.rlMyWallet = finder.castView(view, R.id.rl_myWallet, "field 'rlMyWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMyWallet();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_apply, "field 'rlApply' and method 'apply'");
    target.rlApply = finder.castView(view, R.id.rl_apply, "field 'rlApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_courseManager, "field 'rlCourseManager' and method 'offerCourse'");
    target.rlCourseManager = finder.castView(view, R.id.rl_courseManager, "field 'rlCourseManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offerCourse();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_classHistory, "field 'rlClassHistory' and method 'checkClassHistory'");
    target.rlClassHistory = finder.castView(view, R.id.rl_classHistory, "field 'rlClassHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkClassHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_teacherInfo, "field 'rlTeacherInfo' and method 'setTeacherInfo'");
    target.rlTeacherInfo = finder.castView(view, R.id.rl_teacherInfo, "field 'rlTeacherInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTeacherInfo();
      }
    });
    // The last three views get no listener; the fragment only changes their visibility when the
    // user is a confirmed teacher.
    view = finder.findRequiredView(source, R.id.line_teacherInfo1, "field 'line_teacher_1'");
    target.line_teacher_1 = finder.castView(view, R.id.line_teacherInfo1, "field 'line_teacher_1'");
    view = finder.findRequiredView(source, R.id.line_teacherInfo2, "field 'line_teacher_2'");
    target.line_teacher_2 = finder.castView(view, R.id.line_teacherInfo2, "field 'line_teacher_2'");
    view = finder.findRequiredView(source, R.id.rl_line1, "field 'rl_line'");
    target.rl_line = finder.castView(view, R.id.rl_line1, "field 'rl_line'");
  }

  @Override
  public void unbind(T target) {
    target.esv = null;
    target.ivSetting = null;
    target.profileImage = null;
    target.userName = null;
    target.userId = null;
    target.rlUserSet = null;
    target.rlLikedCourses = null;
    target.rlFollowing = null;
    target.rlMyWallet = null;
    target.rlApply = null;
    target.rlCourseManager = null;
    target.rlClassHistory = null;
    target.rlTeacherInfo = null;
    target.line_teacher_1 = null;
    target.line_teacher_2 = null;
    target.rl_line = null;
  }
}
