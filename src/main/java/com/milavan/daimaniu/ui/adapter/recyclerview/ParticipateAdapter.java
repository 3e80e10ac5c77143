/*
 * Lists participants in a RecyclerView, each row showing an avatar loaded by Glide plus a nickname
 * and phone number. The adapter keeps the list passed to the constructor by reference, so
 * getItemCount and onBindViewHolder follow its current contents once the RecyclerView is notified.
 * Rows only display data and have no click handling.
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
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.ParticipateEntity;

import java.util.List;

public class ParticipateAdapter extends RecyclerView.Adapter<ParticipateAdapter.ParticipateViewHolder> {

    private List<ParticipateEntity> participateEntityList;

    private Context context;

    /**
     * Holds the three row views, filled by ButterKnife through the generated binder when the
     * holder is created.
     */
    class ParticipateViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.img_avatar)
        ImageView imgAvatar;

        @Bind(R.id.txt_name)
        TextView txtName;

        @Bind(R.id.txt_phone)
        TextView txtPhone;

        public ParticipateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ParticipateAdapter(Context context, List<ParticipateEntity> list){
        this.participateEntityList = list;
        this.context = context;
    }

    @Override
    public ParticipateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_participate, parent, false);
        return new ParticipateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ParticipateViewHolder holder, int position) {
        ParticipateEntity participateEntity = participateEntityList.get(position);
        // No placeholder is given here, unlike the order rows.
        Glide.with(context)
                .load(participateEntity.getAvatar())
                .into(holder.imgAvatar);

        holder.txtName.setText(participateEntity.getNickname());
        holder.txtPhone.setText(participateEntity.getPhone());
    }

    @Override
    public int getItemCount() {
        return participateEntityList.size();
    }

}
