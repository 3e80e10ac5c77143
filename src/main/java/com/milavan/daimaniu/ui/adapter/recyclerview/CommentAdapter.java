/*
 * Shows a read-only list of comments, each row with an avatar, nickname, star rating, update time
 * and comment text. All data comes from the list given to the constructor. No click handling is
 * attached, so the rows only display.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.CommentEntity;
import com.milavan.daimaniu.util.DateFormatter;
import com.milavan.daimaniu.util.StringUtils;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    private Context context;
    private int allHeight;
    private List<CommentEntity> commentEntityList;

    public CommentAdapter(Context context, List<CommentEntity> commentEntityList) {
        this.context = context;
        this.commentEntityList = commentEntityList;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving it to RecyclerView to add the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        return new CommentViewHolder(view);

    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        CommentEntity commentEntity = commentEntityList.get(position);
        // The avatar may hold comma-separated images, and only the first is loaded. A blank avatar
        // loads nothing and clears what a recycled row showed.
        if (!StringUtils.isBlank(commentEntity.getAvatar()))
            Glide.with(context)
                    .load(commentEntity.getAvatar().split(",")[0])
                    .into(holder.imgCover);
        else
            Glide.clear(holder.imgCover);
        holder.txtName.setText(commentEntity.getNickname());
        // The rating value is passed to the rating bar's setStar unchanged.
        holder.ratingbar.setStar(commentEntity.getRate());
        // The update time is formatted by DateFormatter.getShortShortTime.
        holder.txtTime.setText(DateFormatter.getShortShortTime(commentEntity.getUpdated()));
        holder.txtComment.setText(commentEntity.getComment());
    }

    @Override
    public int getItemCount() {
        return commentEntityList.size();
    }


    class CommentViewHolder extends RecyclerView.ViewHolder {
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

        CommentViewHolder(View view) {
            super(view);
            // This fills the @Bind fields from the row view before any bind reads them.
            ButterKnife.bind(this, view);
        }
    }
}
