/*
 * Looks up the four views JobActivity needs in its layout, assigns them to the activity's fields,
 * and clears those fields again on unbind. ButterKnife calls bind after the layout is set, and it
 * must finish before the activity reads any of these fields.
 */
package com.milavan.daimaniu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class JobActivity$$ViewBinder<T extends JobActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, so binding stops here
        // rather than leaving a null field; the string names the field in that error.
        view = finder.findRequiredView(source, R.id.complete, "field 'complete'");
        target.complete = finder.castView(view, R.id.complete, "field 'complete'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.edit_job, "field 'editJob'");
        target.editJob = finder.castView(view, R.id.edit_job, "field 'editJob'");
        view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
        target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the activity's references to the views once the binding is
        // released.
        target.complete = null;
        target.toolbar = null;
        target.editJob = null;
        target.swipBackLayout = null;
    }
}
