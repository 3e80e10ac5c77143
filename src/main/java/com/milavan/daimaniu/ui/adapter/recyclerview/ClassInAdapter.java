/*
 * Lists course entries with a cover image, title and a status line, and routes each tap by the
 * course's record status. The status codes are 0 for pending review, 1 for approved and 2 for
 * failed review that may be edited again. The same code picks the tip text and colour in
 * onBindViewHolder and the action in the click listener. A status of 0 posts an InReviewEvent on
 * the app bus, and 1 and 2 open a screen with the course attached. setCover supplies a fallback
 * image for courses that have no cover of their own.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.InReviewEvent;
import com.milavan.daimaniu.model.bean.CourseEntity;
import com.milavan.daimaniu.ui.activity.ClassDetailActivity;
import com.milavan.daimaniu.ui.activity.TeacherOfferClassActivity;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.DateFormatter;
import com.milavan.daimaniu.util.StringUtils;

import java.util.List;

public class ClassInAdapter extends RecyclerView.Adapter<ClassInAdapter.ClassInViewHolder> {
    private Context mContext;
    /**
     * This is the fallback image used when a course's own cover is blank; it stays null until
     * setCover is called.
     */
    private String cover;
    private List<CourseEntity> courseEntityList;

    /**
     * The adapter is not notified here, so rows already on screen keep their image until they are
     * bound again.
     */
    public void setCover(String cover) {
        this.cover = cover;
    }

    public ClassInAdapter(Context context, List<CourseEntity> courseEntityList) {
        this.mContext = context;
        this.courseEntityList = courseEntityList;
    }

    @Override
    public ClassInViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_class_history, parent, false);
        return new ClassInViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassInViewHolder holder, int position) {
        CourseEntity courseEntity = courseEntityList.get(position);
        // The cover may list several images separated by commas, and only the first is loaded:
        // "a.jpg,b.jpg" loads "a.jpg".
        if (!StringUtils.isBlank(courseEntity.getCover())) {
            Glide.with(mContext)
                    .load(courseEntity.getCover().split(",")[0])
                    .into(holder.cover);
        } else {
            Glide.with(mContext).load(cover).into(holder.cover);
        }
        holder.title.setText(courseEntity.getTitle());

        // A status other than 0, 1 or 2 leaves the tip's text and colour as a recycled row last
        // set them.
        switch (courseEntity.getRecordStatus()) {
            case 0:
                holder.tip.setText(R.string.verifying);
                holder.tip.setTextColor(mContext.getResources().getColor(R.color.grey_text_light));
                break;
            case 1:
                // For an approved course, the start time from DateFormatter.getShortTimes is
                // placed between fixed words.
                holder.tip.setText("于" + DateFormatter.getShortTimes(courseEntity.getStartTime()) + "开课");
                holder.tip.setTextColor(mContext.getResources().getColor(R.color.green_normal));
                break;
            case 2:
                holder.tip.setText(R.string.verify_fail_check);
                holder.tip.setTextColor(mContext.getResources().getColor(R.color.red_400));
                break;
        }
        holder.addOnItemClick(courseEntity);
    }

    @Override
    public int getItemCount() {
        return courseEntityList.size();
    }

    class ClassInViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_cover)
        ImageView cover;
        @Bind(R.id.txt_title)
        TextView title;
        @Bind(R.id.txt_tip)
        TextView tip;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;

        public void addOnItemClick(final CourseEntity courseEntity) {
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The codes match those in onBindViewHolder; any other value makes the tap do
                    // nothing.
                    switch (courseEntity.getRecordStatus()) {
                        case 0://0：待审核
                            AppService.getsBus().post(new InReviewEvent());
                            break;
                        case 1://审核通过
                            Bundle bundle = new Bundle();
                            // The whole entity is passed as a Serializable under the key "course",
                            // which the detail screen reads back.
                            bundle.putSerializable("course", courseEntity);
                            CommonUtil.startActivity(v, ClassDetailActivity.class, bundle);
                            break;
                        case 2://2:审核失败可再编辑
                            Bundle bundle1 = new Bundle();
                            // The "again" flag set to 1, together with the course, opens the offer
                            // screen to edit the course that failed review.
                            bundle1.putInt("again", 1);
                            bundle1.putSerializable("course", courseEntity);
                            CommonUtil.startActivity(v, TeacherOfferClassActivity.class, bundle1);
                            break;
                    }
                }
            });
        }

        public ClassInViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
