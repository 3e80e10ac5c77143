/*
 * Binds the views of an OfferCourseActivity layout to the activity's fields and wires its form
 * rows to the activity's click methods. bind looks up each id in source through the ButterKnife
 * Finder, casts the view to the field's type and stores it on target. For each tappable row layout
 * it also installs a debouncing listener that calls the matching method on target. unbind later
 * sets the same fields back to null. Because the binder assigns fields and calls methods directly,
 * those members in the activity must stay non-private and in this package.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.ElasticScrollView;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

/**
 * T is bounded by OfferCourseActivity rather than fixed to it, so the same binder can fill a
 * subclass instance. Everything it touches is declared on OfferCourseActivity itself.
 */
public class OfferCourseActivity$$ViewBinder<T extends com.milavan.daimaniu.ui.activity
        .OfferCourseActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per binding, with source being whatever the Finder searches, such as the activity
     * or a view. Every lookup is required: a missing id or a view of the wrong type makes
     * findRequiredView or castView throw, using the quoted description to name the field. Layout
     * ids and field types in the activity must therefore stay in step with this list.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup, and every target field is assigned from it before
        // the next find overwrites it.
        View view;
        // For the complete button only the field is bound here; the activity sets its click
        // handler itself in initViews.
        view = finder.findRequiredView(source, R.id.complete, "field 'complete'");
        target.complete = finder.castView(view, R.id.complete, "field 'complete'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.courseName, "field 'courseName'");
        target.courseName = finder.castView(view, R.id.courseName, "field 'courseName'");
        // The description names both the field and the click method because this row view serves
        // both roles; the same pattern repeats for each rl_ row below.
        view = finder.findRequiredView(source, R.id.rl_courseName, "field 'rlCourseName' and " +
                "method 'setCourseName'");
        target.rlCourseName = finder.castView(view, R.id.rl_courseName, "field 'rlCourseName'");
        // The listener goes on the row view just found, so a tap anywhere in the row fires it.
        // DebouncingOnClickListener drops further taps that arrive while an earlier one is still
        // being handled, so a fast double tap does not call setCourseName twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view parameter is ignored; the target method takes no arguments and
                // works from the activity's own fields.
                target.setCourseName();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_courseTime, "field 'tvCourseTime'");
        target.tvCourseTime = finder.castView(view, R.id.tv_courseTime, "field 'tvCourseTime'");
        view = finder.findRequiredView(source, R.id.rl_courseTime, "field 'rlCourseTime' and " +
                "method 'setCourseTime'");
        target.rlCourseTime = finder.castView(view, R.id.rl_courseTime, "field 'rlCourseTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCourseTime();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_deadTime, "field 'tvDeadTime'");
        target.tvDeadTime = finder.castView(view, R.id.tv_deadTime, "field 'tvDeadTime'");
        view = finder.findRequiredView(source, R.id.rl_deadTime, "field 'rlDeadTime' and method" +
                " 'setDeadTime'");
        target.rlDeadTime = finder.castView(view, R.id.rl_deadTime, "field 'rlDeadTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setDeadTime();
            }
        });
        view = finder.findRequiredView(source, R.id.coursePrice, "field 'coursePrice'");
        target.coursePrice = finder.castView(view, R.id.coursePrice, "field 'coursePrice'");
        view = finder.findRequiredView(source, R.id.rl_coursePrice, "field 'rlCoursePrice' and " +
                "method 'setCoursePrice'");
        target.rlCoursePrice = finder.castView(view, R.id.rl_coursePrice, "field 'rlCoursePrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCoursePrice();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_totalTime, "field 'tvTotalTime'");
        target.tvTotalTime = finder.castView(view, R.id.tv_totalTime, "field 'tvTotalTime'");
        view = finder.findRequiredView(source, R.id.rl_totalTime, "field 'rlTotalTime' and method" +
                " 'setTotalTime'");
        target.rlTotalTime = finder.castView(view, R.id.rl_totalTime, "field 'rlTotalTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTotalTime();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_courseAddress, "field 'tvCourseAddress'");
        target.tvCourseAddress = finder.castView(view, R.id.tv_courseAddress, "field " +
                "'tvCourseAddress'");
        view = finder.findRequiredView(source, R.id.rl_courseAddress, "field 'rlCourseAddress' " +
                "and method 'setAddress'");
        target.rlCourseAddress = finder.castView(view, R.id.rl_courseAddress, "field " +
                "'rlCourseAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // setAddress is the name the activity declares for this row, and the binder calls
                // exactly the method its description names.
                target.setAddress();
            }
        });
        view = finder.findRequiredView(source, R.id.detailAddress, "field 'detailAddress'");
        target.detailAddress = finder.castView(view, R.id.detailAddress, "field 'detailAddress'");
        view = finder.findRequiredView(source, R.id.rl_detailAddress, "field 'rlDetailAddress' " +
                "and method 'setDetailAddress'");
        target.rlDetailAddress = finder.castView(view, R.id.rl_detailAddress, "field " +
                "'rlDetailAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setDetailAddress();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_studentRange, "field 'tvStudentRange'");
        target.tvStudentRange = finder.castView(view, R.id.tv_studentRange, "field " +
                "'tvStudentRange'");
        view = finder.findRequiredView(source, R.id.rl_studentRange, "field 'rlStudentRange' and " +
                "method 'setRange'");
        target.rlStudentRange = finder.castView(view, R.id.rl_studentRange, "field " +
                "'rlStudentRange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setRange();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_courseDoc, "field 'tvCourseDoc'");
        target.tvCourseDoc = finder.castView(view, R.id.tv_courseDoc, "field 'tvCourseDoc'");
        view = finder.findRequiredView(source, R.id.rl_courseDoc, "field 'rlCourseDoc' and method " +
                "'setDoc'");
        target.rlCourseDoc = finder.castView(view, R.id.rl_courseDoc, "field 'rlCourseDoc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setDoc();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_courseDemo, "field 'tvCourseDemo'");
        target.tvCourseDemo = finder.castView(view, R.id.tv_courseDemo, "field 'tvCourseDemo'");
        view = finder.findRequiredView(source, R.id.rl_courseDemo, "field 'rlCourseDemo' and " +
                "method 'setDemo'");
        target.rlCourseDemo = finder.castView(view, R.id.rl_courseDemo, "field 'rlCourseDemo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setDemo();
            }
        });
        // courseIntro, esv, swipBackLayout and courseCovers are bound as fields only, with no
        // click method attached.
        view = finder.findRequiredView(source, R.id.courseIntro, "field 'courseIntro'");
        target.courseIntro = finder.castView(view, R.id.courseIntro, "field 'courseIntro'");
        view = finder.findRequiredView(source, R.id.esv, "field 'esv'");
        target.esv = finder.castView(view, R.id.esv, "field 'esv'");
        view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
        target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field " +
                "'swipBackLayout'");
        view = finder.findRequiredView(source, R.id.courseCovers, "field 'courseCovers'");
        // courseCovers is cast to a RecyclerView, so the layout id must point at a RecyclerView or
        // the cast fails during bind.
        target.courseCovers = finder.castView(view, R.id.courseCovers, "field 'courseCovers'");
    }

    /**
     * Clears each of the twenty-six fields that bind assigned, so the activity holds no view
     * references after unbinding. Only the fields are cleared, and any of them read after this
     * point is null.
     */
    @Override
    public void unbind(T target) {
        target.complete = null;
        target.toolbar = null;
        target.courseName = null;
        target.rlCourseName = null;
        target.tvCourseTime = null;
        target.rlCourseTime = null;
        target.tvDeadTime = null;
        target.rlDeadTime = null;
        target.coursePrice = null;
        target.rlCoursePrice = null;
        target.tvTotalTime = null;
        target.rlTotalTime = null;
        target.tvCourseAddress = null;
        target.rlCourseAddress = null;
        target.detailAddress = null;
        target.rlDetailAddress = null;
        target.tvStudentRange = null;
        target.rlStudentRange = null;
        target.tvCourseDoc = null;
        target.rlCourseDoc = null;
        target.tvCourseDemo = null;
        target.rlCourseDemo = null;
        target.courseIntro = null;
        target.esv = null;
        target.swipBackLayout = null;
        target.courseCovers = null;
    }
}
