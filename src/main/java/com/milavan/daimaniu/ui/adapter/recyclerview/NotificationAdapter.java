/*
 * Lists notification messages with a title, a body and a time label from DateFormatter.daysAgo.
 * Each bind gives the row two listeners built over the current MsgEntity. A long press posts that
 * entity on the bus returned by AppService.getsBus(), and a tap opens a screen chosen by the
 * message's type code. Both listeners are replaced on every bind, so a recycled holder acts on the
 * message it shows now.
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
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.MsgEntity;
import com.milavan.daimaniu.ui.activity.ApplyStatusActivity;
import com.milavan.daimaniu.ui.activity.CourseManagerActivity;
import com.milavan.daimaniu.ui.activity.EarnActivity;
import com.milavan.daimaniu.ui.activity.OfferClassHistoryActivity;
import com.milavan.daimaniu.ui.activity.TeacherOfferClassActivity;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.DateFormatter;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    private Context context;
    private List<MsgEntity> msgShowEntityList;

    public NotificationAdapter(Context context, List<MsgEntity> msgShowEntityList) {
        this.context = context;
        this.msgShowEntityList = msgShowEntityList;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        MsgEntity entity = msgShowEntityList.get(position);
        holder.txtTitle.setText(entity.getTitle());
        holder.txtContent.setText(entity.getMsg());
        holder.txtTime.setText(DateFormatter.daysAgo(entity.getCreated()));
        // The order of these two calls does not matter, because they set separate listeners on the
        // same itemView.
        holder.addOnItemLongClick(entity);
        holder.addOnItemClick(entity);
    }

    @Override
    public int getItemCount() {
        return msgShowEntityList.size();
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txt_title)
        TextView txtTitle;
        @Bind(R.id.txt_content)
        TextView txtContent;
        @Bind(R.id.txt_time)
        TextView txtTime;

        public void addOnItemLongClick(final MsgEntity entity) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppService.getsBus().post(entity);
                    // Returning true consumes the long press, so Android does not also deliver a
                    // click and open a screen after the message is posted.
                    return true;
                }
            });
        }

        public void addOnItemClick(final MsgEntity entity) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Open the screen matching the message type
                    switch (entity.getType()) {
                        // Each handled code starts its own activity with no extras; for example,
                        // type 2002 opens CourseManagerActivity.
                        case 1002:
                            CommonUtil.startActivity(itemView, ApplyStatusActivity.class, null);
                            break;
                        case 2001:
                            CommonUtil.startActivity(itemView, TeacherOfferClassActivity.class, null);
                            break;
                        case 2002:
                            CommonUtil.startActivity(itemView, CourseManagerActivity.class, null);
                            break;
                        // Codes 2003 and 2004 share this case, so both open
                        // OfferClassHistoryActivity.
                        case 2003:
                        case 2004:
                            CommonUtil.startActivity(itemView, OfferClassHistoryActivity.class, null);
                            break;
                        case 4001:
                            CommonUtil.startActivity(itemView, EarnActivity.class, null);
                            break;
                        // A code with no case here makes the tap do nothing, while the long press
                        // still posts the message.
                        default:
                            break;
                    }
                }
            });
        }

        /**
         * Only view binding happens here; the listeners are added in onBindViewHolder because they
         * need the entity for the bound position.
         */
        public NotificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
