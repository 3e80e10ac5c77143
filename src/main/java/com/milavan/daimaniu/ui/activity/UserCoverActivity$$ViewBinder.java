/*
 * Connects 24 views of the user profile layout to the matching fields of UserCoverActivity and
 * routes taps on the follow text to setFollow. bind looks up each view by id in the given source,
 * casts it to the field's declared type and assigns it. unbind sets the same 24 fields back to
 * null. bind and unbind cover exactly the same fields, so a field added to one must be added to
 * the other.
 */
package com.milavan.daimaniu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.ElasticScrollView;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound lets the binder serve UserCoverActivity or any subclass of it, since it only
 * touches fields declared there.
 */
public class UserCoverActivity$$ViewBinder<T extends UserCoverActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. findRequiredView fails with the quoted description when an id
   * is absent from the layout, and castView fails the same way when the view has a different type.
   * A layout change that drops or retypes any of these views therefore stops the whole bind
   * instead of leaving one field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_cover, "field 'userCover'");
    target.userCover = finder.castView(view, R.id.user_cover, "field 'userCover'");
    view = finder.findRequiredView(source, R.id.user_photo, "field 'userPhoto'");
    target.userPhoto = finder.castView(view, R.id.user_photo, "field 'userPhoto'");
    view = finder.findRequiredView(source, R.id.esv, "field 'esv'");
    target.esv = finder.castView(view, R.id.esv, "field 'esv'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
    view = finder.findRequiredView(source, R.id.scaleTitle, "field 'scaleTitle'");
    target.scaleTitle = finder.castView(view, R.id.scaleTitle, "field 'scaleTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.job, "field 'job'");
    target.job = finder.castView(view, R.id.job, "field 'job'");
    view = finder.findRequiredView(source, R.id.gender, "field 'gender'");
    target.gender = finder.castView(view, R.id.gender, "field 'gender'");
    view = finder.findRequiredView(source, R.id.identification, "field 'identification'");
    target.identification = finder.castView(view, R.id.identification, "field 'identification'");
    view = finder.findRequiredView(source, R.id.txt_modify, "field 'txtModify'");
    target.txtModify = finder.castView(view, R.id.txt_modify, "field 'txtModify'");
    view = finder.findRequiredView(source, R.id.txt_teacherHint, "field 'txtTeacherHint'");
    target.txtTeacherHint = finder.castView(view, R.id.txt_teacherHint, "field 'txtTeacherHint'");
    view = finder.findRequiredView(source, R.id.courseNums, "field 'courseNums'");
    target.courseNums = finder.castView(view, R.id.courseNums, "field 'courseNums'");
    view = finder.findRequiredView(source, R.id.fansNums, "field 'fansNums'");
    target.fansNums = finder.castView(view, R.id.fansNums, "field 'fansNums'");
    view = finder.findRequiredView(source, R.id.txt_teacherSkills, "field 'txtTeacherSkills'");
    target.txtTeacherSkills = finder.castView(view, R.id.txt_teacherSkills, "field 'txtTeacherSkills'");
    view = finder.findRequiredView(source, R.id.rl_teacherSkills, "field 'rlTeacherSkills'");
    target.rlTeacherSkills = finder.castView(view, R.id.rl_teacherSkills, "field 'rlTeacherSkills'");
    view = finder.findRequiredView(source, R.id.txt_classToOpen, "field 'txtClassToOpen'");
    target.txtClassToOpen = finder.castView(view, R.id.txt_classToOpen, "field 'txtClassToOpen'");
    view = finder.findRequiredView(source, R.id.rl_classToOpen, "field 'rlClassToOpen'");
    target.rlClassToOpen = finder.castView(view, R.id.rl_classToOpen, "field 'rlClassToOpen'");
    view = finder.findRequiredView(source, R.id.txt_commentHistory, "field 'txtCommentHistory'");
    target.txtCommentHistory = finder.castView(view, R.id.txt_commentHistory, "field 'txtCommentHistory'");
    view = finder.findRequiredView(source, R.id.rl_commentHistory, "field 'rlCommentHistory'");
    target.rlCommentHistory = finder.castView(view, R.id.rl_commentHistory, "field 'rlCommentHistory'");
    view = finder.findRequiredView(source, R.id.txt_teacherExperience, "field 'txtTeacherExperience'");
    target.txtTeacherExperience = finder.castView(view, R.id.txt_teacherExperience, "field 'txtTeacherExperience'");
    view = finder.findRequiredView(source, R.id.ll_teacherCenter, "field 'llTeacherCenter'");
    target.llTeacherCenter = finder.castView(view, R.id.ll_teacherCenter, "field 'llTeacherCenter'");
    // The description names both the field and the method because this one view feeds both, so a
    // missing txt_follow reports both uses.
    view = finder.findRequiredView(source, R.id.txt_follow, "field 'txtFollow' and method 'setFollow'");
    target.txtFollow = finder.castView(view, R.id.txt_follow, "field 'txtFollow'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread. A second tap in that window does not reach setFollow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // target is bind's final parameter, captured so the listener calls setFollow on the activity
      // it was bound to.
      @Override public void doClick(View p0) {
        target.setFollow();
      }
    });
  }

  /**
   * Only the field references are cleared here. The click listener set on txt_follow in bind is
   * not removed.
   */
  @Override public void unbind(T target) {
    target.userCover = null;
    target.userPhoto = null;
    target.esv = null;
    target.swipBackLayout = null;
    target.scaleTitle = null;
    target.back = null;
    target.nickName = null;
    target.address = null;
    target.job = null;
    target.gender = null;
    target.identification = null;
    target.txtModify = null;
    target.txtTeacherHint = null;
    target.courseNums = null;
    target.fansNums = null;
    target.txtTeacherSkills = null;
    target.rlTeacherSkills = null;
    target.txtClassToOpen = null;
    target.rlClassToOpen = null;
    target.txtCommentHistory = null;
    target.rlCommentHistory = null;
    target.txtTeacherExperience = null;
    target.llTeacherCenter = null;
    target.txtFollow = null;
  }
}
