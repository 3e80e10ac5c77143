/*
 * Shows tags in a RecyclerView grid where tapping a tag toggles it between selected and
 * unselected. The choice is stored in each TagsEntity's deleted value, 3 meaning selected and 0
 * unselected, so the caller can read the choices back from the same list it passed in. A tap flips
 * the value and redraws every row, and onBindViewHolder turns the value into colors.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.TagsEntity;

import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagsViewHolder>{

    private List<TagsEntity> tagsEntityList;

    private Context mContext;

    class TagsViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.txt_tagName)
        TextView txtTagName;

        @Bind(R.id.rootView)
        RelativeLayout rootView;

        public TagsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Any value other than 3 becomes 3, so a tag arriving with, for example, 1 turns selected
         * on its first tap.
         */
        public void addOnItemClick(final  TagsEntity entity) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // toggle between selected (3) and unselected (0)
                    if (3 != entity.getDeleted()) {
                        entity.setDeleted(3);
                    } else {
                        entity.setDeleted(0);
                    }
                    // Rebinds every row, which is needed because onBindViewHolder is the only
                    // place colors are applied.
                    TagsAdapter.this.notifyDataSetChanged();
                }
            });
        }

    }

    public TagsAdapter(Context context, List<TagsEntity> list) {
        mContext = context;
        tagsEntityList = list;
    }

    @Override
    public TagsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.grid_tags, parent, false);
        return new TagsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TagsViewHolder holder, int position) {
        TagsEntity tagEntity = tagsEntityList.get(position);
        holder.txtTagName.setText(tagEntity.getTagName());
        // Selected tags get a green background with white text, unselected ones a grey background
        // with grey text.
        if (3 == tagEntity.getDeleted()) {
            holder.rootView.setBackgroundResource(R.color.green_normal);
            holder.txtTagName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (tagEntity.getDeleted() == 0) {
            holder.rootView.setBackgroundResource(R.color.grey200);
            holder.txtTagName.setTextColor(mContext.getResources().getColor(R.color.grey_text));
        }
        holder.addOnItemClick(tagEntity);
    }

    @Override
    public int getItemCount() {
        return tagsEntityList.size();
    }

}
