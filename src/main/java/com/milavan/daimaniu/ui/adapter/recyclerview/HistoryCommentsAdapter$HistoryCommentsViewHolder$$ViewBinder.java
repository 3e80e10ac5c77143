/*
 * Wires the views of one history-comment row into a HistoryCommentsViewHolder and releases them
 * again. bind looks up seven views by resource id in the source and assigns each one to the
 * matching holder field. unbind sets the same seven fields back to null. The holder's constructor
 * calls ButterKnife.bind, so these fields are filled before the adapter writes into them.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.weidget.RctImageView;

public class HistoryCommentsAdapter$HistoryCommentsViewHolder$$ViewBinder<T extends HistoryCommentsAdapter.HistoryCommentsViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout, and castView throws when
        // the view does not fit the field's type; the quoted field name goes into that error
        // message.
        view = finder.findRequiredView(source, R.id.img_courseCover, "field 'imgCourseCover'");
        target.imgCourseCover = finder.castView(view, R.id.img_courseCover, "field 'imgCourseCover'");
        view = finder.findRequiredView(source, R.id.txt_comment_favor, "field 'txtCommentFavor'");
        target.txtCommentFavor = finder.castView(view, R.id.txt_comment_favor, "field 'txtCommentFavor'");
        view = finder.findRequiredView(source, R.id.txt_courseTime, "field 'txtCourseTime'");
        target.txtCourseTime = finder.castView(view, R.id.txt_courseTime, "field 'txtCourseTime'");
        view = finder.findRequiredView(source, R.id.txt_courseName, "field 'txtCourseName'");
        target.txtCourseName = finder.castView(view, R.id.txt_courseName, "field 'txtCourseName'");
        view = finder.findRequiredView(source, R.id.txt_teacherName, "field 'txtTeacherName'");
        target.txtTeacherName = finder.castView(view, R.id.txt_teacherName, "field 'txtTeacherName'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
        target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the row's views once unbinding
        // happens.
        target.imgCourseCover = null;
        target.txtCommentFavor = null;
        target.txtCourseTime = null;
        target.txtCourseName = null;
        target.txtTeacherName = null;
        target.recyclerView = null;
        target.llHint = null;
    }
}
