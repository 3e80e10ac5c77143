/*
 * Binds the list of available coupons to rows that show a selected or unselected marker, the
 * expiry date, a use-range note and the coupon amount. The selection lives only in each entity's
 * selected flag, in the same list the caller passed in, so the caller sees every change directly.
 * Tapping a row toggles that coupon and clears the flag on every other entity in the list, then
 * rebinds all rows. After any tap at most one coupon is selected, and a second tap on the selected
 * one leaves none selected.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.CouponAvailableEntity;
import com.milavan.daimaniu.util.DateFormatter;

import java.math.BigDecimal;
import java.util.List;

public class ChooseCouponAdapter extends RecyclerView.Adapter<ChooseCouponAdapter.ChooseCouponViewHolder> {
    private Context mContext;
    private List<CouponAvailableEntity> couponAvailableEntityList;

    public ChooseCouponAdapter(Context context, List<CouponAvailableEntity> couponAvailableEntityList) {
        this.mContext = context;
        this.couponAvailableEntityList = couponAvailableEntityList;
    }


    @Override
    public ChooseCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_coupons, parent, false);
        return new ChooseCouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChooseCouponViewHolder holder, int position) {
        final CouponAvailableEntity entity = couponAvailableEntityList.get(position);
        // Only the value 1 counts as selected; any other value shows the unselected icon.
        if (1 == entity.getSelected())
            holder.imgTip.setBackgroundResource(R.mipmap.ic_pay_selected);
        else holder.imgTip.setBackgroundResource(R.mipmap.ic_pay_unselected);

        // The expiry date is formatted by DateFormatter.getShortTime and shown after a fixed
        // label.
        holder.txtValidTime.setText("有效期至" + DateFormatter.getShortTime(entity.getValidEndTime()));

        // The range text is set only when the threshold is above zero. A zero threshold clears
        // what a recycled row showed.
        if (entity.getAbove().compareTo(BigDecimal.ZERO) > 0) {
            holder.txtUseRange.setText(entity.getDes());
        } else {
            holder.txtUseRange.setText("");
        }
        // BigDecimal.toString keeps the scale, so an amount stored as 5.50 shows as "5.50".
        holder.txtMoney.setText(entity.getCouponMoney().toString());
        // The listener is attached again on every bind, so a recycled row acts on the entity now
        // at its position and not on the one it showed before.
        holder.addOnItemClick(entity);
    }

    @Override
    public int getItemCount() {
        return couponAvailableEntityList.size();
    }

    class ChooseCouponViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_tip)
        ImageView imgTip;
        @Bind(R.id.txt_validTime)
        TextView txtValidTime;
        @Bind(R.id.txt_use_range)
        TextView txtUseRange;
        @Bind(R.id.symbol)
        TextView symbol;
        @Bind(R.id.txt_money)
        TextView txtMoney;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;

        /**
         * setOnClickListener replaces the earlier listener, so a row never holds more than one.
         */
        public void addOnItemClick(final CouponAvailableEntity entity) {
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (entity.getSelected() == 1) {
                        entity.setSelected(0);
                    } else entity.setSelected(1);

                    // The check is by identity, so only the tapped object keeps its new flag and
                    // every other entry is forced to 0.
                    for (CouponAvailableEntity couponAvailableEntity : couponAvailableEntityList) {
                        if (entity != couponAvailableEntity) {
                            couponAvailableEntity.setSelected(0);
                        }
                    }
                    // Any row's icon may have changed, so all rows are rebound instead of just the
                    // tapped one.
                    notifyDataSetChanged();
                }
            });
        }

        public ChooseCouponViewHolder(View itemView) {
            super(itemView);
            // This fills the @Bind fields from the row view; onBindViewHolder reads them, so it
            // must run here in the constructor.
            ButterKnife.bind(this, itemView);
        }
    }
}
