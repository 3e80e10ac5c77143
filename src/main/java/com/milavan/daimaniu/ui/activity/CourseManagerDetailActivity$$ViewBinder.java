/*
 * Wires CourseManagerDetailActivity's thirteen view fields to their views by id, and sets click
 * handlers on the comments and history rows. bind finds each required view in source, casts it to
 * the field's type and stores it on target. The two rows also get listeners that call toComments
 * and toCourseHistory. btnOpen only gets its field here; its click listener is set by the
 * activity's initViews. unbind nulls all thirteen fields.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.ui.weidget.TipViewPager;

public class CourseManagerDetailActivity$$ViewBinder<T extends CourseManagerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails at once if the layout lacks the id, naming the field in its message.
    // castView likewise fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.help, "field 'help'");
    target.help = finder.castView(view, R.id.help, "field 'help'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.coverViewPager, "field 'coverViewPager'");
    target.coverViewPager = finder.castView(view, R.id.coverViewPager, "field 'coverViewPager'");
    view = finder.findRequiredView(source, R.id.txt_intro, "field 'txtIntro'");
    target.txtIntro = finder.castView(view, R.id.txt_intro, "field 'txtIntro'");
    view = finder.findRequiredView(source, R.id.txt_demo, "field 'txtDemo'");
    target.txtDemo = finder.castView(view, R.id.txt_demo, "field 'txtDemo'");
    view = finder.findRequiredView(source, R.id.txt_doc, "field 'txtDoc'");
    target.txtDoc = finder.castView(view, R.id.txt_doc, "field 'txtDoc'");
    // The description names both the field and the method, so a missing row is reported for both
    // uses.
    view = finder.findRequiredView(source, R.id.rl_courseComments, "field 'rlCourseComments' and method 'toComments'");
    target.rlCourseComments = finder.castView(view, R.id.rl_courseComments, "field 'rlCourseComments'");
    // The debouncing listener drops a tap that arrives before the previous tap's reset has run, so
    // a quick double tap opens the comments screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toComments();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_courseHistory, "field 'rlCourseHistory' and method 'toCourseHistory'");
    target.rlCourseHistory = finder.castView(view, R.id.rl_courseHistory, "field 'rlCourseHistory'");
    // The history row gets the same debounced wiring, calling toCourseHistory.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCourseHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_open, "field 'btnOpen'");
    target.btnOpen = finder.castView(view, R.id.btn_open, "field 'btnOpen'");
    view = finder.findRequiredView(source, R.id.esv, "field 'esv'");
    target.esv = finder.castView(view, R.id.esv, "field 'esv'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
    target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
  }

  @Override public void unbind(T target) {
    target.help = null;
    target.toolbar = null;
    target.coverViewPager = null;
    target.txtIntro = null;
    target.txtDemo = null;
    target.txtDoc = null;
    target.rlCourseComments = null;
    target.rlCourseHistory = null;
    target.btnOpen = null;
    target.esv = null;
    target.rootView = null;
    target.title = null;
    target.swipBackLayout = null;
  }
}
