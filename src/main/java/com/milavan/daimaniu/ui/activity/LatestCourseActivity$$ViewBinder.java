/*
 * Looks up the toolbar, course list, swipe-back layout and hint panel in LatestCourseActivity's
 * layout and assigns them to its fields; unbind clears them. Each lookup is required, so a layout
 * missing any of these ids fails during bind instead of leaving a field null.
 */
package com.milavan.daimaniu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class LatestCourseActivity$$ViewBinder<T extends LatestCourseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv_courses, "field 'rvCourses'");
        target.rvCourses = finder.castView(view, R.id.rv_courses, "field 'rvCourses'");
        view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
        target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
        // llHint is bound like the others even though it is shown only when there are no courses,
        // so the layout must always contain it.
        view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
        target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the activity's references to the bound views.
        target.toolbar = null;
        target.rvCourses = null;
        target.swipBackLayout = null;
        target.llHint = null;
    }
}
