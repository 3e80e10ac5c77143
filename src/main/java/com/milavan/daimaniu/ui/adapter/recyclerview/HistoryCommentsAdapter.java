/*
 * Shows one row per history entry: a course's cover, favor and comment counts, start time, title
 * and teacher, plus a nested list of that course's latest comments. Each holder builds its own
 * inner RecyclerView and CommentAdapter once, in its constructor. onBindViewHolder then fills the
 * row from the list given to the constructor and swaps the contents of the holder's inner list.
 * getItemCount reads that outer list's size on each call.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.CommentEntity;
import com.milavan.daimaniu.model.bean.HistoryComments;
import com.milavan.daimaniu.ui.weidget.FullyLinearLayoutManager;
import com.milavan.daimaniu.ui.weidget.RctImageView;
import com.milavan.daimaniu.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史评论适配器
 */
public class HistoryCommentsAdapter extends RecyclerView.Adapter<HistoryCommentsAdapter.HistoryCommentsViewHolder> {
    private Context mContext;
    private List<HistoryComments> historyCommentsList;

    public HistoryCommentsAdapter(Context mContext, List<HistoryComments> historyCommentsList) {
        this.mContext = mContext;
        this.historyCommentsList = historyCommentsList;
    }

    @Override
    public HistoryCommentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history_comments, parent, false);
        return new HistoryCommentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryCommentsViewHolder holder, int position) {
        HistoryComments entity = historyCommentsList.get(position);

        // Cover is a comma-separated string, and only the part before the first comma is loaded;
        // for "a.jpg,b.jpg" Glide fetches "a.jpg".
        Glide.with(mContext).load(entity.getCourseDto().getCover().split(",")[0]).into(holder.imgCourseCover);
        // The resource string is a format pattern that takes the favor count first and the comment
        // count second.
        String content = String.format(mContext.getResources().getString(R.string.course_search_favor_comment), entity.getCourseDto().getFavorNum(), entity.getCourseDto().getCommentNum());
        holder.txtCommentFavor.setText(content);
        holder.txtCourseTime.setText(DateFormatter.getTime(entity.getCourseDto().getStartTime()));
        holder.txtCourseName.setText(entity.getCourseDto().getTitle());
        holder.txtTeacherName.setText(entity.getCourseDto().getTeacherName());
        // A course with no recent rates hides the inner list and shows the hint layout instead.
        // The list is still cleared, so a recycled holder keeps no comments from a previous
        // course.
        if (entity.getLastRates().isEmpty()) {
            holder.commentEntityList.clear();
            holder.recyclerView.setVisibility(View.GONE);
            holder.llHint.setVisibility(View.VISIBLE);
        } else {
            // The list is emptied and refilled in place rather than replaced, because this same
            // object was handed to CommentAdapter in the holder's constructor;
            // notifyDataSetChanged then makes the inner list redraw.
            holder.commentEntityList.clear();
            holder.commentEntityList.addAll(entity.getLastRates());
            holder.adapter.notifyDataSetChanged();
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.llHint.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return historyCommentsList.size();
    }

    class HistoryCommentsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_courseCover)
        RctImageView imgCourseCover;
        @Bind(R.id.txt_comment_favor)
        TextView txtCommentFavor;
        @Bind(R.id.txt_courseTime)
        TextView txtCourseTime;
        @Bind(R.id.txt_courseName)
        TextView txtCourseName;
        @Bind(R.id.txt_teacherName)
        TextView txtTeacherName;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        @Bind(R.id.ll_hint)
        LinearLayout llHint;
        /**
         * Each holder owns one comment list and one inner adapter, reused for every position the
         * holder is bound to.
         */
        private List<CommentEntity> commentEntityList = new ArrayList<>();
        private CommentAdapter adapter;

        public HistoryCommentsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // ButterKnife.bind must run first so that recyclerView is non-null before the layout
            // manager and adapter are attached to it.
            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new CommentAdapter(mContext, commentEntityList);
            recyclerView.setAdapter(adapter);
        }
    }
}
