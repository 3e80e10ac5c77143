/*
 * Lists circle members, one row per entry, each with an avatar loaded by Glide, a nickname and an
 * intro. onBindViewHolder fills the row, then attaches a click listener that opens
 * UserCoverActivity for that member and passes the member's uid under the "queryId" key. The
 * context given to the constructor is used for inflation, image loading and the click. The click
 * casts it to Activity, so it has to be one.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.Members;
import com.milavan.daimaniu.ui.activity.UserCoverActivity;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.StringUtils;

import java.util.List;

/**
 * 圈子成员适配器
 */
public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.MembersViewHolder> {
    private Context context;
    private List<Members> membersList;

    public MembersAdapter(Context context, List<Members> membersList) {
        this.context = context;
        this.membersList = membersList;
    }

    @Override
    public MembersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tribe_members, parent, false);
        return new MembersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MembersViewHolder holder, int position) {
        Members entity = membersList.get(position);
        Glide.with(context).load(entity.getAvatar()).into(holder.imgCover);
        // A blank nickname or intro clears what a recycled row showed.
        if (!StringUtils.isBlank(entity.getNickname()))
            holder.txtNickName.setText(entity.getNickname());
        else
            holder.txtNickName.setText("");
        if (!StringUtils.isBlank(entity.getIntro()))
            holder.txtIntro.setText(entity.getIntro());
        else
            holder.txtIntro.setText("");
        // The listener is set on every bind and replaces the previous one, so a recycled row opens
        // the member it shows now, not the one it held before.
        holder.addOnItemClick(entity);
    }

    @Override
    public int getItemCount() {
        return membersList.size();
    }

    class MembersViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_cover)
        ImageView imgCover;
        @Bind(R.id.txt_nickName)
        TextView txtNickName;
        @Bind(R.id.txt_intro)
        TextView txtIntro;

        /**
         * members is final so the anonymous listener can capture it; the bundle is built when the
         * row is tapped, not when it is bound.
         */
        public void addOnItemClick(final Members members) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("queryId", members.getUid());
                    CommonUtil.startActivity((Activity) context, MembersViewHolder.this.itemView, UserCoverActivity.class, bundle);
                }
            });
        }

        public MembersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
