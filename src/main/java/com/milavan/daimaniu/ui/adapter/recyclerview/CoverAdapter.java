/*
 * Shows a grid of cover images from a caller-owned list of CoverEntity and lets the user toggle
 * each entity's selected flag by tapping its cell. onBindViewHolder hands the holder its entity,
 * loads the image with Glide, and shows or hides the selection mark from the entity's flag. The
 * holder's click handler flips the flag on that same entity and asks the whole list to redraw, so
 * the mark follows. The adapter stores the caller's list reference, so flag changes are visible to
 * the caller as well.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.CoverEntity;

import java.util.List;

public class CoverAdapter extends RecyclerView.Adapter<CoverAdapter.CoverViewHolder> {

    private List<CoverEntity> coverList;
    private Context mContext;
    
    public CoverAdapter(Context context, List<CoverEntity> list) {
        mContext = context;
        coverList = list;
    }

    @Override
    public CoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_cover, parent, false);
        return new CoverViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CoverViewHolder holder, int position) {
        
        // The holder keeps the entity for its click handler, and this has to be reset on every
        // bind because holders are recycled. Without it, a tap would toggle whatever entity the
        // cell showed before.
        holder.setCoverEntity(coverList.get(position));
        CoverEntity coverEntity = coverList.get(position);
        Glide.with(mContext).load(coverEntity.getUri()).into(holder.cover);
        
        if (coverEntity.isSelected()) {
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            // Both branches are needed because a recycled cell keeps the visibility it was last
            // given. INVISIBLE keeps the mark's space, so the cell layout does not shift.
            holder.selected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return coverList.size();
    }

    class CoverViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @Bind(R.id.iv_cover)
        ImageView cover;
        @Bind(R.id.coverSelected)
        ImageView selected;

        private CoverEntity coverEntity;

        public void setCoverEntity(CoverEntity coverEntity) {
            this.coverEntity = coverEntity;
        }

        public CoverViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (coverEntity.isSelected()) {
                coverEntity.setSelected(false);
            } else {
                coverEntity.setSelected(true);
            }
            // Rebinding every visible cell makes each selection mark re-read its entity's flag.
            notifyDataSetChanged();
        }
    }
}
