/*
 * Shows the user's coupons as read-only rows with the expiry date, the minimum spend, the amount
 * and a background chosen by status. The status comments mark 0 as unused, 1 as expired and
 * unused, and 2 as expired and used. Unlike ChooseCouponAdapter, these rows keep no selection and
 * take no taps. The minimum spend is always shown, even when it is zero.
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

import java.util.List;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.CouponsViewHolder> {
    private Context mContext;
    private List<CouponAvailableEntity> couponsQueryEntityList;//优惠券

    public CouponsAdapter(Context context, List<CouponAvailableEntity> couponsQueryEntityList) {
        this.mContext = context;
        this.couponsQueryEntityList = couponsQueryEntityList;
    }


    @Override
    public CouponsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coupons, parent, false);
        return new CouponsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponsViewHolder holder, int position) {
        CouponAvailableEntity couponsQueryEntity = couponsQueryEntityList.get(position);
        // The expiry date is formatted by DateFormatter.getShortTime and shown after a fixed label
        // ending in a colon.
        holder.validTime.setText("有效期至:" + DateFormatter.getShortTime(couponsQueryEntity.getValidEndTime()));
        // intValue drops the fraction, so a threshold of 99.9 shows as 99, and a zero threshold
        // still shows as 0.
        holder.useRange.setText("满" + couponsQueryEntity.getAbove().intValue() + "可用");
        // BigDecimal.toString keeps the stored scale, so 10.00 shows as "10.00".
        holder.couponMoney.setText(couponsQueryEntity.getCouponMoney().toString());
        // A status other than 0, 1 or 2 sets no background, so the row keeps whatever a recycled
        // view last showed.
        switch (couponsQueryEntity.getStatus()) {
            case 0://未使用
                holder.rlCoupon.setBackgroundResource(R.mipmap.bg_coupon_normal);
                break;
            case 1://已过期未使用
                holder.rlCoupon.setBackgroundResource(R.mipmap.bg_coupon_out_date_unused);
                break;
            case 2://已过期已使用
                holder.rlCoupon.setBackgroundResource(R.mipmap.bg_coupon_out_date_used);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return couponsQueryEntityList.size();
    }


    class CouponsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txt_valid_time)
        TextView validTime;
        @Bind(R.id.txt_use_range)
        TextView useRange;
        @Bind(R.id.txt_coupon_money)
        TextView couponMoney;
        @Bind(R.id.img_invalid)
        ImageView imgIvalid;
        @Bind(R.id.rl_coupon)
        RelativeLayout rlCoupon;

        public CouponsViewHolder(View itemView) {
            super(itemView);
            // This fills the @Bind fields from the row view before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
