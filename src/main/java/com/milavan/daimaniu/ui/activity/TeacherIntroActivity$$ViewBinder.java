/*
 * Binds the views of the teacher intro screen's layout to the activity's fields and wires the
 * skills row's click to the activity. Each lookup goes through findRequiredView, which in
 * ButterKnife throws when the id is not in the layout, so a renamed id fails at bind time rather
 * than leaving a null field. bind has to run before the activity touches any bound field, and
 * unbind clears the same fields afterwards.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.ElasticScrollView;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

/**
 * The type bound is TeacherIntroActivity or a subclass, so every field assigned below must stay
 * non-private in that activity.
 */
public class TeacherIntroActivity$$ViewBinder<T extends TeacherIntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only to build the error message when the view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.complete, "field 'complete'");
    target.complete = finder.castView(view, R.id.complete, "field 'complete'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.covers, "field 'covers'");
    target.covers = finder.castView(view, R.id.covers, "field 'covers'");
    view = finder.findRequiredView(source, R.id.teacherIntro, "field 'teacherIntro'");
    target.teacherIntro = finder.castView(view, R.id.teacherIntro, "field 'teacherIntro'");
    view = finder.findRequiredView(source, R.id.txt_tags, "field 'txtTags'");
    target.txtTags = finder.castView(view, R.id.txt_tags, "field 'txtTags'");
    // One lookup serves both the field and the click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.rl_teacherSkills, "field 'rlTeacherSkills' and method 'setTeacherSkills'");
    target.rlTeacherSkills = finder.castView(view, R.id.rl_teacherSkills, "field 'rlTeacherSkills'");
    // ButterKnife's debouncing listener ignores further clicks until the re-enable it posts after
    // the first one has run, so a double tap opens the skills screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view) {
        target.setTeacherSkills();
      }
    });
    view = finder.findRequiredView(source, R.id.esv, "field 'esv'");
    target.esv = finder.castView(view, R.id.esv, "field 'esv'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.homeContainer, "field 'homeContainer'");
    target.homeContainer = finder.castView(view, R.id.homeContainer, "field 'homeContainer'");
    view = finder.findRequiredView(source, R.id.rl_hint, "field 'rlHint'");
    target.rlHint = finder.castView(view, R.id.rl_hint, "field 'rlHint'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
  }

  /**
   * Nulls each field assigned in bind, in the same order; the click listener set on the skills row
   * is not removed here.
   */
  @Override public void unbind(T target) {
    target.complete = null;
    target.toolbar = null;
    target.covers = null;
    target.teacherIntro = null;
    target.txtTags = null;
    target.rlTeacherSkills = null;
    target.esv = null;
    target.rootView = null;
    target.homeContainer = null;
    target.rlHint = null;
    target.swipBackLayout = null;
  }
}
