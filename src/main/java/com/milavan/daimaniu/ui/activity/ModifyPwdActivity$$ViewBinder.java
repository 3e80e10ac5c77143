/*
 * Assigns the complete button, toolbar, the three password fields and the swipe-back layout of
 * ModifyPwdActivity's layout to its fields, and nulls them again on unbind. Each lookup is
 * required, so a layout lacking any id fails during bind, naming the field in the error. Bind must
 * complete before the activity's initViews touches these views.
 */
package com.milavan.daimaniu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.complete, "field 'complete'");
        target.complete = finder.castView(view, R.id.complete, "field 'complete'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The old, new and repeated password fields map to distinct ids; mixing them up here would
        // swap the values that the activity reads and validates.
        view = finder.findRequiredView(source, R.id.edit_oldpassword, "field 'editOldpassword'");
        target.editOldpassword = finder.castView(view, R.id.edit_oldpassword, "field 'editOldpassword'");
        view = finder.findRequiredView(source, R.id.edit_newPassword, "field 'editNewPassword'");
        target.editNewPassword = finder.castView(view, R.id.edit_newPassword, "field 'editNewPassword'");
        view = finder.findRequiredView(source, R.id.edit_repassword, "field 'editRepassword'");
        target.editRepassword = finder.castView(view, R.id.edit_repassword, "field 'editRepassword'");
        view = finder.findRequiredView(source, R.id.swipBackLayout, "field 'swipBackLayout'");
        target.swipBackLayout = finder.castView(view, R.id.swipBackLayout, "field 'swipBackLayout'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared, so the activity holds no views after unbind.
        target.complete = null;
        target.toolbar = null;
        target.editOldpassword = null;
        target.editNewPassword = null;
        target.editRepassword = null;
        target.swipBackLayout = null;
    }
}
