/*
 * Shows a list of orders in a RecyclerView, one row per OrderBean, and opens a different screen
 * when a row is tapped, depending on the order's status code. onBindViewHolder fills the row from
 * the bean, picks a status label and color, attaches the click handler and then runs a slide-up
 * entry animation. The click handler and the label share the status codes: 0 unpaid, 1 paid, 2
 * awaiting review and 3 completed. Only the label also knows 4, cancelled. The context is used
 * both to inflate rows and, cast to Activity, to start the next screen, so it has to be an
 * Activity.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.NewOrderBean;
import com.milavan.daimaniu.model.bean.OrderBean;
import com.milavan.daimaniu.ui.activity.CommentActivity;
import com.milavan.daimaniu.ui.activity.OrderDetailActivity;
import com.milavan.daimaniu.ui.activity.OrderPayActivity;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.DateFormatter;
import com.milavan.daimaniu.util.NumericalUtil;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    /**
     * Inflates rows, loads images through Glide and is cast to Activity to start screens on tap.
     */
    private Context mContext;

    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read the caller's own list,
     * so changes to it appear only after the adapter is notified.
     */
    private List<OrderBean> orderBeanList;

    protected int mAnimateEndCount;
    private static final int ANIMATED_ITEMS_DURATION = 1000;
    /**
     * Highest position that has already played its entry animation; starting at -1 lets position 0
     * animate on the first bind.
     */
    private int lastAnimatedPosition = -1;
    private boolean mAnimate = true;

    /**
     * Holds the six views of one order row, filled by ButterKnife in the constructor through the
     * generated ViewBinder.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_orderCover)
        ImageView orderCover;
        @Bind(R.id.txt_orderName)
        TextView orderName;
        @Bind(R.id.txt_orderTime)
        TextView orderTime;
        @Bind(R.id.txt_amount)
        TextView orderAmount;
        @Bind(R.id.txt_total)
        TextView orderTotal;
        @Bind(R.id.txt_status)
        TextView orderStatus;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Replaces the row's click listener on each call, so a recycled holder acts on the bean it
         * was last bound to; the captured bean's status is read at tap time, not at bind time.
         */
        public void addItemClick(final OrderBean orderBean) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (orderBean.getStatus()) {

                        case 0:
                            // 未支付，跳转到支付页面，生产一个newOrderBean对象
                            NewOrderBean newOrderBean = new NewOrderBean();
                            // 初始化属性
                            newOrderBean.setOrderId(orderBean.getOrderId());
                            newOrderBean.setOrderNum(orderBean.getOrderNum());
                            newOrderBean.setStatus(orderBean.getStatus());
                            // Price is filled from the real money paid, the same value given to
                            // realMoney below, not from totalMoney.
                            newOrderBean.setPrice(orderBean.getRealMoney());
                            newOrderBean.setTotalMoney(orderBean.getTotalMoney());
                            newOrderBean.setCouponId(orderBean.getCouponId());
                            newOrderBean.setNum(orderBean.getNum());
                            newOrderBean.setCouponMoney(orderBean.getCouponMoney());
                            newOrderBean.setBonusMoney(orderBean.getBonusMoney());
                            newOrderBean.setRealMoney(orderBean.getRealMoney());
                            newOrderBean.setCourseTitle(orderBean.getCourseTitle());
                            newOrderBean.setStartTime(orderBean.getCourseRecordTime());
                            newOrderBean.setCourseId(orderBean.getCourseId());
                            newOrderBean.setCourseRecordId(orderBean.getCourseRecordId());
                            Intent orderIntent = new Intent(mContext, OrderPayActivity.class);
                            Bundle orderBundle = new Bundle();
                            orderBundle.putSerializable("newOrder", newOrderBean);
                            orderIntent.putExtras(orderBundle);
                            // The payment screen scales up from the center of the tapped row,
                            // starting at zero width and height.
                            ActivityOptionsCompat orderOptions = ActivityOptionsCompat.makeScaleUpAnimation(view,
                                    view.getWidth() / 2, view.getHeight() / 2, 0, 0);
                            // Throws ClassCastException if mContext is not an Activity.
                            ActivityCompat.startActivity((Activity) mContext, orderIntent, orderOptions.toBundle());
                            break;

                        case 1:
                            // 支付成功，跳转到代码页面
                            Intent detailIntent = new Intent(mContext, OrderDetailActivity.class);
                            Bundle detailBundle = new Bundle();
                            // Only the order id is passed here, unlike the unpaid case, which
                            // serializes a whole NewOrderBean.
                            detailBundle.putInt("orderId", orderBean.getOrderId());
                            detailIntent.putExtras(detailBundle);
                            ActivityOptionsCompat detailOptions = ActivityOptionsCompat.makeScaleUpAnimation(view,
                                    view.getWidth() / 2, view.getHeight() / 2, 0, 0);
                            ActivityCompat.startActivity((Activity) mContext, detailIntent, detailOptions.toBundle());
                            break;

                        case 2:
                            // 待评价，跳转到评价页面
                            Bundle commentBundle = new Bundle();
                            commentBundle.putSerializable("orderBean", orderBean);
                            // Sends the whole OrderBean serialized and starts the screen through
                            // the shared helper rather than the inline scale-up code used by the
                            // other cases.
                            CommonUtil.startActivity(view, CommentActivity.class, commentBundle);
                            break;

                        case 3:
                            // 已完成，跳转到代码页面
                            Intent detailIntent2 = new Intent(mContext, OrderDetailActivity.class);
                            Bundle detailBundle2 = new Bundle();
                            detailBundle2.putInt("orderId", orderBean.getOrderId());
                            detailIntent2.putExtras(detailBundle2);
                            ActivityOptionsCompat detailOptions2 = ActivityOptionsCompat.makeScaleUpAnimation(view,
                                    view.getWidth() / 2, view.getHeight() / 2, 0, 0);
                            ActivityCompat.startActivity((Activity) mContext, detailIntent2, detailOptions2.toBundle());
                            break;

                        // Any other status, including 4 (cancelled), makes a tap do nothing.
                        default:
                            break;
                    }
                }
            });
        }
    }

    public OrderAdapter(Context context, List<OrderBean> list) {
        mContext = context;
        orderBeanList = list;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {

        // The cover field can hold several image addresses separated by commas, and only the first
        // is loaded; for example "a.jpg,b.jpg" loads "a.jpg", and a value with no comma is loaded
        // whole.
        OrderBean orderBean = orderBeanList.get(position);
        String[] cover = orderBean.getCover().split(",");

        Glide.with(mContext)
                .load(cover[0])
                .placeholder(R.mipmap.bg_default)
                .into(holder.orderCover);

        holder.orderName.setText(orderBean.getCourseTitle());
        // The shown time is the order's updated value, formatted by DateFormatter.
        holder.orderTime.setText(DateFormatter.getTime(orderBean.getUpdated()));
        holder.orderAmount.setText(String.valueOf(orderBean.getNum()));
        // The total is shown with the yuan sign appended; for example, a total that prints as 99.5
        // shows as "99.5元".
        holder.orderTotal.setText(orderBean.getTotalMoney().toString() + "元");
        // Set on every bind because holders are reused for different beans.
        holder.addItemClick(orderBean);

        // A status outside 0 to 4 matches no case and leaves whatever label and color the recycled
        // row last had.
        switch (orderBean.getStatus()) {

            case 0:
                holder.orderStatus.setText("未支付");
                holder.orderStatus.setTextColor(mContext.getResources().getColor(R.color.red_400));
                break;

            case 1:
                holder.orderStatus.setText("支付成功");
                holder.orderStatus.setTextColor(mContext.getResources().getColor(R.color.green_toolBar));
                break;

            case 3:
                holder.orderStatus.setText("订单完成");
                holder.orderStatus.setTextColor(mContext.getResources().getColor(R.color.green_toolBar));
                break;

            case 4:
                holder.orderStatus.setText("订单取消");
                holder.orderStatus.setTextColor(mContext.getResources().getColor(R.color.grey_text));
                break;

            case 2:
                holder.orderStatus.setText("待评价");
                holder.orderStatus.setTextColor(mContext.getResources().getColor(R.color.green_normal));
                break;

        }

        // Runs last, after all content is set, so the row slides in already filled.
        runEnterAnimation(holder.itemView, position);

    }

    @Override
    public int getItemCount() {
        return orderBeanList.size();
    }

    /**
     * Slides a row up from one screen height below its slot, but only for positions beyond any
     * already animated, so scrolling back never replays it. For example, with lastAnimatedPosition
     * at 7, binding position 8 animates and raises it to 8, while rebinding position 3 does
     * nothing. The decelerate factor of 3 makes the row slow sharply as it nears its slot.
     */
    protected void runEnterAnimation(View view, int position) {
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            view.setTranslationY(NumericalUtil.getScreenHeight(this.mContext));
            view.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3.f)).setDuration(ANIMATED_ITEMS_DURATION).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (position != mAnimateEndCount && position >= getItemCount() - 1) {

                    }
                }
            }).start();
        }
    }

}
