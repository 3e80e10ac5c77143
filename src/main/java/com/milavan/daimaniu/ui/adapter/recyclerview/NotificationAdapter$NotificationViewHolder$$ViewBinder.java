/*
 * Binds the title, content and time text views of a notification row into a NotificationViewHolder
 * by resource id, and nulls the same three fields on unbind.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

public class NotificationAdapter$NotificationViewHolder$$ViewBinder<T extends NotificationAdapter.NotificationViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws if the id is absent or the view is not a TextView, with the quoted
        // field name in the error.
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
        target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
        view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
        target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    }

    @Override
    public void unbind(T target) {
        target.txtTitle = null;
        target.txtContent = null;
        target.txtTime = null;
    }
}
