/*
 * Connects each widget field of TeacherOfferCourseActivity to its view in the layout and
 * disconnects them again. bind looks up every id through the finder, casts the view to the field's
 * type and stores it on the target. It also makes a tap on the help icon call checkForHelp. unbind
 * sets the same fields back to null, so it must run after bind, and the fields must not be used
 * after it.
 */
package com.milavan.daimaniu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;

public class TeacherOfferCourseActivity$$ViewBinder<T extends com.milavan.daimaniu.ui.activity.TeacherOfferCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. The quoted text names the field and method, so a missing id fails
    // with a message saying which binding needed it. The same view variable is reused for every
    // lookup in turn.
    view = finder.findRequiredView(source, R.id.help, "field 'help' and method 'checkForHelp'");
    target.help = finder.castView(view, R.id.help, "field 'help'");
    // The debounced listener lets one tap reach checkForHelp while suppressing rapid repeat taps,
    // so a double tap does not open the help screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.checkForHelp();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.courseCovers, "field 'courseCovers'");
    target.courseCovers = finder.castView(view, R.id.courseCovers, "field 'courseCovers'");
    view = finder.findRequiredView(source, R.id.courseIntro, "field 'courseIntro'");
    target.courseIntro = finder.castView(view, R.id.courseIntro, "field 'courseIntro'");
    view = finder.findRequiredView(source, R.id.rl_courseDoc, "field 'rlCourseDoc'");
    target.rlCourseDoc = finder.castView(view, R.id.rl_courseDoc, "field 'rlCourseDoc'");
    view = finder.findRequiredView(source, R.id.rl_courseDemo, "field 'rlCourseDemo'");
    target.rlCourseDemo = finder.castView(view, R.id.rl_courseDemo, "field 'rlCourseDemo'");
    view = finder.findRequiredView(source, R.id.btn_offer, "field 'btnOffer'");
    target.btnOffer = finder.castView(view, R.id.btn_offer, "field 'btnOffer'");
    view = finder.findRequiredView(source, R.id.esv, "field 'esv'");
    target.esv = finder.castView(view, R.id.esv, "field 'esv'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.img_doc, "field 'imgDoc'");
    target.imgDoc = finder.castView(view, R.id.img_doc, "field 'imgDoc'");
    view = finder.findRequiredView(source, R.id.img_demo, "field 'imgDemo'");
    target.imgDemo = finder.castView(view, R.id.img_demo, "field 'imgDemo'");
    view = finder.findRequiredView(source, R.id.me_courseName, "field 'meCourseName'");
    target.meCourseName = finder.castView(view, R.id.me_courseName, "field 'meCourseName'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field bound above drops the activity's references to its views. The help
    // click listener set in bind stays on the view itself.
    target.help = null;
    target.toolbar = null;
    target.courseCovers = null;
    target.courseIntro = null;
    target.rlCourseDoc = null;
    target.rlCourseDemo = null;
    target.btnOffer = null;
    target.esv = null;
    target.rootView = null;
    target.imgDoc = null;
    target.imgDemo = null;
    target.meCourseName = null;
    target.title = null;
    target.tip = null;
  }
}
