/*
 * Shows bonus history in a RecyclerView, one row per entry with its time, a signed amount and a
 * target description. onCreateViewHolder inflates the row layout, the holder binds its three text
 * views, and onBindViewHolder fills them from the entry at that position. The adapter keeps the
 * list reference it was given, and that list must be non-null because size and get are called on
 * it directly.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.BonusEntity;
import com.milavan.daimaniu.util.DateFormatter;

import java.util.List;

public class BonusAdapter extends RecyclerView.Adapter<BonusAdapter.BonusViewHolder> {
    private Context mContext;
    private List<BonusEntity> bonusEntityList;

    public BonusAdapter(Context mContext, List<BonusEntity> bonusEntityList) {
        this.mContext = mContext;
        this.bonusEntityList = bonusEntityList;
    }

    @Override
    public BonusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bonus_history, parent, false);
        return new BonusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BonusViewHolder holder, int position) {
        BonusEntity bonusEntity = bonusEntityList.get(position);
        holder.txtTime.setText(DateFormatter.getShortTime(bonusEntity.getCreated()));
        // getBonusMoney must be non-null in both branches below, since abs or toString is called
        // on it.
        String flow;
        // Target type 1 shows "-", a space, then the absolute value, so amounts of
        // -5 and 5 both display as 5 after the sign. Other types get "+" and the value as it is.
        if (1 == bonusEntity.getTargetType()) {
            flow = "-" + " " + bonusEntity.getBonusMoney().abs().toString();
        } else {
            flow = "+" + " " + bonusEntity.getBonusMoney().toString();
        }

        holder.txtFlow.setText(flow);
        // Rows get no click listener here; the holder only shows text.
        holder.txtTarget.setText(bonusEntity.getTargetExtra());
    }

    @Override
    public int getItemCount() {
        return bonusEntityList.size();
    }

    class BonusViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txt_bonusTime)
        TextView txtTime;
        @Bind(R.id.txt_bonus_flow)
        TextView txtFlow;
        @Bind(R.id.txt_bonus_target)
        TextView txtTarget;

        public BonusViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields through the companion ViewBinder when the holder is
            // created, so they are ready before the first onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
