/*
 * Binds eleven views of the login layout to LoginActivity's fields and makes the cancel image call
 * setImgCancel when tapped; unbind clears all eleven fields. ButterKnife runs bind once the layout
 * is set, and every lookup is required, so a missing id fails here. The click wiring is the only
 * behaviour added beyond field assignment; the activity registers its other buttons itself in
 * initViews.
 */
package com.milavan.daimaniu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milavan.daimaniu.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_account, "field 'editAccount'");
        target.editAccount = finder.castView(view, R.id.edit_account, "field 'editAccount'");
        view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
        target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view = finder.findRequiredView(source, R.id.sina, "field 'sina'");
        target.sina = finder.castView(view, R.id.sina, "field 'sina'");
        view = finder.findRequiredView(source, R.id.qq, "field 'qq'");
        target.qq = finder.castView(view, R.id.qq, "field 'qq'");
        view = finder.findRequiredView(source, R.id.wechat, "field 'wechat'");
        target.wechat = finder.castView(view, R.id.wechat, "field 'wechat'");
        view = finder.findRequiredView(source, R.id.forgetPassword, "field 'forgetPassword'");
        target.forgetPassword = finder.castView(view, R.id.forgetPassword, "field 'forgetPassword'");
        view = finder.findRequiredView(source, R.id.noAccount, "field 'noAccount'");
        target.noAccount = finder.castView(view, R.id.noAccount, "field 'noAccount'");
        view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
        // The description names both the field and the method, so an error for a missing
        // img_cancel points at both uses of that view.
        view = finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel' and method 'setImgCancel'");
        target.imgCancel = finder.castView(view, R.id.img_cancel, "field 'imgCancel'");
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap on the
        // cancel image triggers setImgCancel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is final so the anonymous listener can capture it; the call reaches a
                // package-private method, which is why setImgCancel cannot be private.
                target.setImgCancel();
            }
        });
        view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
        target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is nulled here, in the same order.
        target.editAccount = null;
        target.editPassword = null;
        target.btnLogin = null;
        target.sina = null;
        target.qq = null;
        target.wechat = null;
        target.forgetPassword = null;
        target.noAccount = null;
        target.rootView = null;
        target.imgCancel = null;
        target.imgAvatar = null;
    }
}
