/*
 * Shows the covers already picked, plus an "add" placeholder cell, from a caller-owned list. An
 * entity flagged selected holds an image uri and gets a delete mark. An unselected one holds a
 * drawable resource id written as a string and is drawn from that resource. Tapping a picked cover
 * opens GalleryActivity with every picked uri and the tapped position. Tapping the placeholder
 * posts an AddCoverEvent on the app bus. Tapping delete removes the cover, and when exactly three
 * picked remain it appends a new placeholder.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.core.DaimaniuApplication;
import com.milavan.daimaniu.event.AddCoverEvent;
import com.milavan.daimaniu.model.bean.CoverEntity;
import com.milavan.daimaniu.ui.activity.GalleryActivity;
import com.milavan.daimaniu.util.CommonUtil;

import java.util.List;

public class CoverChoosedAdapter extends RecyclerView.Adapter<CoverChoosedAdapter.ChoosedViewHolder> {

    private List<CoverEntity> chooseList;
    /**
     * Rebuilt from scratch on each tap of a picked cover, so nothing from an earlier tap carries
     * over.
     */
    private StringBuilder urls;
    private Context mContext;

    public CoverChoosedAdapter(Context context, List<CoverEntity> list) {
        mContext = context;
        chooseList = list;
    }

    @Override
    public ChoosedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_choose, parent, false);
        return new ChoosedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChoosedViewHolder holder, int position) {

        CoverEntity entity = chooseList.get(position);
        // Listeners are chosen per bind, because a recycled holder can switch between a picked
        // cover and the placeholder.
        holder.setListener(entity, position);
        if (entity.isSelected()) {
            holder.delete.setVisibility(View.VISIBLE);
            Glide.with(DaimaniuApplication.getContext()).load(entity.getUri())
                    .into(holder.choosed);

        } else {
            holder.delete.setVisibility(View.INVISIBLE);
            // Integer.valueOf parses the uri as a resource id, so an unselected entity must carry
            // a numeric string, as the placeholder built in the delete handler does.
            Glide.with(DaimaniuApplication.getContext()).load(Integer.valueOf(entity.getUri()))
                    .into(holder.choosed);
        }
    }

    @Override
    public int getItemCount() {
        return chooseList.size();
    }

    class ChoosedViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_choose)
        ImageView choosed;
        @Bind(R.id.delete)
        ImageView delete;

        public ChoosedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setListener(final CoverEntity coverEntity, final int position) {
            if (coverEntity.isSelected()) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 开启GalleryActivity
                        urls = new StringBuilder();
                        // Only picked entries are joined, in list order. For [a (picked), b
                        // (picked), placeholder] the result is "a,b".
                        for (CoverEntity entity : chooseList) {
                            if (entity.isSelected()) {
                                // The first uri goes in without a separator, so the string never
                                // starts with a comma.
                                if (urls.length() == 0) {
                                    urls.append(entity.getUri());
                                } else {
                                    urls.append("," + entity.getUri());
                                }
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("gallery", urls.toString());
                        // This position counts every list entry, placeholders included, while the
                        // joined string holds picked ones only. The two line up as long as no
                        // placeholder comes before a picked cover.
                        bundle.putInt("current", position);
                        CommonUtil.startActivity(itemView, GalleryActivity.class, bundle);
                    }
                });
            } else {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppService.getsBus().post(new AddCoverEvent());   // 选择封面
                    }
                });
            }

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal is by entity, not by the captured position, so it still hits the
                    // right item after earlier deletions have shifted the list.
                    chooseList.remove(coverEntity);
                    // 删除后如果集合中剩下3张已选的图片，就重新加上“添加图片”那个item
                    int counter = 0;
                    for (CoverEntity entity : chooseList) {
                        if (entity.isSelected()) {
                            counter++;
                        }
                    }
                    // Starting from four picked covers, deleting one leaves a count of three, so a
                    // placeholder is appended at the end. Any other count leaves the list as it
                    // is.
                    if (3 == counter) {
                        CoverEntity entity =
                                new CoverEntity(String.valueOf(R.mipmap.ic_add_cover), false);
                        chooseList.add(entity);
                    }
                    // Positions shift after removal and the listeners captured the old ones, so
                    // every cell is rebound.
                    notifyDataSetChanged();
                }
            });
        }

    }
}
