/*
 * Connects the views of TeacherOfferClassActivity to its fields and click handlers. bind looks up
 * each view by resource id in the source through the Finder and casts it into the matching target
 * field. For the help icon and five rows, it also attaches a DebouncingOnClickListener that calls
 * a handler method on the target. unbind sets the same 21 fields back to null so the target stops
 * holding views. The layout must already be inflated when bind runs, because every lookup is for a
 * required view; each description string names the field, and method, for the error ButterKnife
 * reports when a view is absent.
 */
package com.milavan.daimaniu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;

public class TeacherOfferClassActivity$$ViewBinder<T extends com.milavan.daimaniu.ui.activity.TeacherOfferClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener calls target, not the view or the click
    // argument, so reassigning view later does not change which handler a click reaches.
    View view;
    // This id serves both a field and checkForHelp, so the description names both; a missing
    // R.id.help fails here at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.help, "field 'help' and method 'checkForHelp'");
    target.help = finder.castView(view, R.id.help, "field 'help'");
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // does not open the help page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkForHelp();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.img_cover, "field 'imgCover'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // The click goes on the whole row layout, not on the text inside it, so a tap anywhere in the
    // row opens the picker.
    view = finder.findRequiredView(source, R.id.rl_courseSelector, "field 'rlCourseSelector' and method 'selectCourse'");
    target.rlCourseSelector = finder.castView(view, R.id.rl_courseSelector, "field 'rlCourseSelector'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCourse();
      }
    });
    // The time text is bound only as a field; taps are taken by its row rlCourseTime, bound next.
    view = finder.findRequiredView(source, R.id.tv_courseTime, "field 'tvCourseTime'");
    target.tvCourseTime = finder.castView(view, R.id.tv_courseTime, "field 'tvCourseTime'");
    view = finder.findRequiredView(source, R.id.rl_courseTime, "field 'rlCourseTime' and method 'setCourseTime'");
    target.rlCourseTime = finder.castView(view, R.id.rl_courseTime, "field 'rlCourseTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCourseTime();
      }
    });
    // The deadline text gets no listener; no handler here responds to it.
    view = finder.findRequiredView(source, R.id.tv_deadTime, "field 'tvDeadTime'");
    target.tvDeadTime = finder.castView(view, R.id.tv_deadTime, "field 'tvDeadTime'");
    view = finder.findRequiredView(source, R.id.tv_totalTime, "field 'tvTotalTime'");
    target.tvTotalTime = finder.castView(view, R.id.tv_totalTime, "field 'tvTotalTime'");
    view = finder.findRequiredView(source, R.id.rl_totalTime, "field 'rlTotalTime' and method 'setTotalTime'");
    target.rlTotalTime = finder.castView(view, R.id.rl_totalTime, "field 'rlTotalTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTotalTime();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_courseAddress, "field 'tvCourseAddress'");
    target.tvCourseAddress = finder.castView(view, R.id.tv_courseAddress, "field 'tvCourseAddress'");
    view = finder.findRequiredView(source, R.id.rl_courseAddress, "field 'rlCourseAddress' and method 'setAddress'");
    target.rlCourseAddress = finder.castView(view, R.id.rl_courseAddress, "field 'rlCourseAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_studentRange, "field 'tvStudentRange'");
    target.tvStudentRange = finder.castView(view, R.id.tv_studentRange, "field 'tvStudentRange'");
    view = finder.findRequiredView(source, R.id.rl_studentRange, "field 'rlStudentRange' and method 'setRange'");
    target.rlStudentRange = finder.castView(view, R.id.rl_studentRange, "field 'rlStudentRange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRange();
      }
    });
    // No listener is attached to the open button here; the activity registers itself as its click
    // listener in initViews.
    view = finder.findRequiredView(source, R.id.btn_open, "field 'btnOpen'");
    target.btnOpen = finder.castView(view, R.id.btn_open, "field 'btnOpen'");
    view = finder.findRequiredView(source, R.id.esv, "field 'esv'");
    target.esv = finder.castView(view, R.id.esv, "field 'esv'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.txtTip, "field 'txtTip'");
    target.txtTip = finder.castView(view, R.id.txtTip, "field 'txtTip'");
    view = finder.findRequiredView(source, R.id.txtHint, "field 'txtHint'");
    target.txtHint = finder.castView(view, R.id.txtHint, "field 'txtHint'");
    view = finder.findRequiredView(source, R.id.me_detailAddress, "field 'meDetailAddress'");
    target.meDetailAddress = finder.castView(view, R.id.me_detailAddress, "field 'meDetailAddress'");
    view = finder.findRequiredView(source, R.id.me_price, "field 'mePrice'");
    target.mePrice = finder.castView(view, R.id.me_price, "field 'mePrice'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order bind set them, and every bound field is included,
    // so none outlives the view hierarchy.
    target.help = null;
    target.toolbar = null;
    target.imgCover = null;
    target.txtTitle = null;
    target.rlCourseSelector = null;
    target.tvCourseTime = null;
    target.rlCourseTime = null;
    target.tvDeadTime = null;
    target.tvTotalTime = null;
    target.rlTotalTime = null;
    target.tvCourseAddress = null;
    target.rlCourseAddress = null;
    target.tvStudentRange = null;
    target.rlStudentRange = null;
    target.btnOpen = null;
    target.esv = null;
    target.rootView = null;
    target.txtTip = null;
    target.txtHint = null;
    target.meDetailAddress = null;
    target.mePrice = null;
  }
}
