/*
 * Feeds an expandable RecyclerView from one shared list of HistoryComments. Each entry is a group
 * row showing a course, and the entry's last rates are its CommentEntity child rows. The
 * advrecyclerview base class asks this adapter for counts and IDs, creates holders from two
 * layouts, and binds them by group and child position. Before toggling a group it calls
 * onCheckCanExpandOrCollapseGroup. Group binding reads the holder's expand-state flags to pick the
 * background and the indicator icon, and it asks the indicator to animate only when that state has
 * just changed.
 */
package com.milavan.daimaniu.ui.recyclerview.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.CommentEntity;
import com.milavan.daimaniu.model.bean.HistoryComments;
import com.milavan.daimaniu.ui.weidget.RctImageView;
import com.milavan.daimaniu.util.DateFormatter;
import com.milavan.daimaniu.util.StringUtils;

import java.util.List;

public class ExpandableCommentsAdapter
        extends AbstractExpandableItemAdapter<ExpandableCommentsAdapter.GroupViewHolder, ExpandableCommentsAdapter.ChildViewHolder> {
    /**
     * Used to start Glide loads and to read the format string resource.
     */
    private Context mContext;
    /**
     * Kept as the reference that was passed in, not a copy. Every entry's getCourseDto() and
     * getLastRates() are dereferenced without a null check.
     */
    private List<HistoryComments> historyCommentsList;

    public ExpandableCommentsAdapter(Context context, List<HistoryComments> historyCommentsList) {
        this.mContext = context;
        this.historyCommentsList = historyCommentsList;
        setHasStableIds(true); // this is required for expandable feature.
    }

    @Override
    public int getGroupCount() {
        return historyCommentsList.size();
    }

    /**
     * Each group has one child per last rate, so an entry with 3 rates gives child positions 0 to
     * 2.
     */
    @Override
    public int getChildCount(int groupPosition) {
        return historyCommentsList.get(groupPosition).getLastRates().size();
    }

    /**
     * The ID is the position itself, so group 2 has ID 2.
     */
    @Override
    public long getGroupId(int groupPosition) {
        // This method need to return unique value within all group items.
        return groupPosition;
    }

    /**
     * Child IDs repeat across groups: the third comment of any group has ID 2.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This method need to return unique value within the group.
        return childPosition;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent only supplies the
     * layout params.
     */
    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_group, parent, false);
        return new GroupViewHolder(v);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_child, parent, false);
        return new ChildViewHolder(v);
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int groupPosition, int viewType) {
        final HistoryComments historyComments = historyCommentsList.get(groupPosition);
        // The cover may list several comma-separated URLs, and only the first is loaded:
        // "a.jpg,b.jpg" loads "a.jpg".
        Glide.with(mContext)
                .load(historyComments.getCourseDto().getCover().split(",")[0])

                .into(holder.imgCover);
        holder.title.setText(historyComments.getCourseDto().getTitle());
        // The format string is filled with the course's favor count first, then the number of last
        // rates.
        String favorComment = String.format(mContext.getResources().getString(R.string.course_search_favor_comment),
                historyComments.getCourseDto().getFavorNum(), historyComments.getLastRates().size()
        );
        holder.txtCommentFavor.setText(favorComment);
        holder.txtTime.setText(DateFormatter.getTime(historyComments.getCourseDto().getStartTime()));

        // The background and indicator are refreshed only when the updated bit is set. For
        // example, flags 0x8000000C have the updated, changed and expanded bits set, so the row
        // gets the expanded background and the indicator animates.
        final int expandStateFlags = holder.getExpandStateFlags();

        // mark as clickable
        holder.itemView.setClickable(true);

        // set background resource (target view ID: container)
        // 0x80000000: state is updated
        if ((expandStateFlags & 0x80000000) != 0) {
            // One flag decides both the background and the indicator, so the two always agree.
            boolean isExpanded;
            // 8: expanded state has changed
            boolean animateIndicator = ((expandStateFlags & 8) != 0);

            // 4: group is expanded
            if ((expandStateFlags & 4) != 0) {
                holder.container.setBackgroundResource(R.drawable.bg_group_item_expanded_state);
                isExpanded = true;
            } else {
                holder.container.setBackgroundResource(R.drawable.bg_group_item_normal_state);
                isExpanded = false;
            }

            // set expanded state
            holder.indicator.setExpandedState(isExpanded, animateIndicator);
        }
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        final CommentEntity commentEntity =
                historyCommentsList.get(groupPosition)
                        .getLastRates()
                        .get(childPosition);
        // Avatar is split like the cover, so only the first comma-separated entry is loaded. A
        // blank avatar loads nothing.
        if (!StringUtils.isBlank(commentEntity.getAvatar()))
            Glide.with(mContext)
                    .load(commentEntity.getAvatar().split(",")[0])
                    .into(holder.imgCover);
        // The star count comes straight from the comment's rate.
        holder.ratingbar.setStar(commentEntity.getRate());
        holder.txtComment.setText(commentEntity.getComment());
        holder.txtName.setText(commentEntity.getNickname());
        // The comment's last update time is shown in the short format, not the course start time
        // used on the group row.
        holder.txtTime.setText(DateFormatter.getShortShortTime(commentEntity.getUpdated()));
    }

    /**
     * A group can open or close only when it has at least one rate, so taps on an empty group do
     * nothing. The touch position and the expand direction are not used.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(GroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return !historyCommentsList.get(groupPosition).getLastRates().isEmpty();
    }

    /**
     * 父项列表项
     */
    class GroupViewHolder extends AbstractExpandableItemViewHolder {
        @Bind(R.id.img_cover)
        RctImageView imgCover;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.txt_comment_favor)
        TextView txtCommentFavor;
        @Bind(R.id.indicator)
        ExpandableItemIndicator indicator;
        @Bind(R.id.container)
        RelativeLayout container;
        @Bind(R.id.txt_time)
        TextView txtTime;

        /**
         * super runs first so itemView is set. ButterKnife.bind then fills the fields, which must
         * happen before onBindGroupViewHolder reads them.
         */
        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 子项列表项
     */
    class ChildViewHolder extends AbstractExpandableItemViewHolder {
        @Bind(R.id.img_cover)
        ImageView imgCover;
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.txt_time)
        TextView txtTime;
        @Bind(R.id.ratingbar)
        RatingBar ratingbar;
        @Bind(R.id.txt_comment)
        TextView txtComment;
        @Bind(R.id.container)
        RelativeLayout container;

        /**
         * The fields are bound right after super, so they are ready when onBindChildViewHolder
         * runs.
         */
        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
