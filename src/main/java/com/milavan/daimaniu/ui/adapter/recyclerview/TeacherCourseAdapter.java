/*
 * Shows a teacher's courses in a RecyclerView, one row per TeacherCourseEntity, and sends row and
 * button taps to other screens. onCreateViewHolder inflates item_teacher_course, and the holder
 * binds its views when it is constructed. onBindViewHolder fills the row from the entity at that
 * position and then reinstalls the click listeners for it. What the row shows depends first on the
 * course's opened flag and then on its status code. The same status code also decides where a tap
 * on the row leads.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.InReviewEvent;
import com.milavan.daimaniu.model.bean.TeacherCourseEntity;
import com.milavan.daimaniu.ui.activity.CourseManagerDetailActivity;
import com.milavan.daimaniu.ui.activity.TeacherOfferClassActivity;
import com.milavan.daimaniu.ui.activity.TeacherOfferCourseActivity;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.StringUtils;

import java.util.List;

public class TeacherCourseAdapter extends RecyclerView.Adapter<TeacherCourseAdapter.TeacherCourseViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, not copied; getItemCount and onBindViewHolder read it directly, so its
     * size and order define the rows.
     */
    private List<TeacherCourseEntity> teacherCourseEntityList;

    public TeacherCourseAdapter(Context context, List<TeacherCourseEntity> teacherCourseEntityList) {
        this.mContext = context;
        this.teacherCourseEntityList = teacherCourseEntityList;
    }

    @Override
    public TeacherCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_course, parent, false);
        return new TeacherCourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TeacherCourseViewHolder holder, int position) {
        TeacherCourseEntity entity = teacherCourseEntityList.get(position);
        // The cover field may hold several comma-separated URLs and only the first is loaded, e.g.
        // "a.jpg,b.jpg" loads "a.jpg"; the button tap still passes the whole string on.
        String[] url = entity.getCover().split(",");
        Glide.with(mContext)
                .load(url[0])
                .into(holder.cover);
        holder.title.setText(entity.getTitle());
        // Listeners are replaced on every bind because a recycled holder would otherwise act on
        // the entity of whatever row it showed before.
        holder.addOnItemClick(entity);

        // Every branch below sets the visibility of the tip, the comment block and the button,
        // since a recycled row keeps whatever the previous item left. An opened course shows likes
        // and rating and offers to run it again, whatever its status.
        if (1 == entity.getOpened()) {
            holder.txtTip.setVisibility(View.INVISIBLE);
            holder.llComment.setVisibility(View.VISIBLE);
            holder.txtLike.setText(String.valueOf(entity.getFavorNum()));
            holder.txtGrade.setText(String.valueOf(entity.getRate()));
            holder.btnCourse.setVisibility(View.VISIBLE);
            holder.btnCourse.setText(R.string.offer_course_again);
        } else {
            holder.llComment.setVisibility(View.INVISIBLE);
            holder.txtTip.setVisibility(View.VISIBLE);
            // Status 0 shows a grey verifying tip and hides the button. Status 1 shows the
            // entity's tip when it is non-null, otherwise the verified text, in green with the
            // offer button. Any other status shows red failure text and hides the button.
            if (entity.getStatus() == 0) {
                holder.txtTip.setText(R.string.verifying);
                holder.txtTip.setTextColor(mContext.getResources().getColor(R.color.grey_text_light));
                holder.btnCourse.setVisibility(View.INVISIBLE);
            } else if (1 == entity.getStatus()) {
                if (entity.getTip() != null)
                    holder.txtTip.setText(entity.getTip());
                else {
                    holder.txtTip.setText(R.string.verified);
                }
                holder.txtTip.setTextColor(mContext.getResources().getColor(R.color.green));
                holder.btnCourse.setVisibility(View.VISIBLE);
                holder.btnCourse.setText(R.string.offer_course);
            } else {
                // For a failed course only whether the tip is blank matters: a non-blank tip
                // selects the verify_fail_tip string, but the tip's own text is not displayed.
                if (!StringUtils.isBlank(entity.getTip())) {
                    holder.txtTip.setText(R.string.verify_fail_tip);
                } else {
                    holder.txtTip.setText(R.string.verify_fail);
                }
                holder.txtTip.setTextColor(mContext.getResources().getColor(R.color.red_400));
                holder.btnCourse.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return teacherCourseEntityList.size();
    }

    class TeacherCourseViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_cover)
        ImageView cover;
        @Bind(R.id.txt_title)
        TextView title;
        @Bind(R.id.ll_comment)
        LinearLayout llComment;
        @Bind(R.id.txt_like)
        TextView txtLike;
        @Bind(R.id.txt_grade)
        TextView txtGrade;
        @Bind(R.id.txt_tip)
        TextView txtTip;
        @Bind(R.id.btn_course)
        TextView btnCourse;
        @Bind(R.id.rl_courseManager)
        RelativeLayout rlCourseManager;

        /**
         * Row taps follow the status code, not the opened flag. Status 1 opens the detail screen
         * with the entity under "teacherCourse". Status 0 posts an InReviewEvent on the app bus,
         * which ClassInFragment handles. Any other status opens the offer-course screen with the
         * entity under "course". The button passes the course id, title and full cover string to
         * the offer-class screen.
         */
        public void addOnItemClick(final TeacherCourseEntity entity) {
            rlCourseManager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == entity.getStatus()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("teacherCourse", entity);
                        CommonUtil.startActivity(v, CourseManagerDetailActivity.class, bundle);
                    } else if (entity.getStatus() == 0) {
                        //待审核
                        AppService.getsBus().post(new InReviewEvent());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("course", entity);
                        CommonUtil.startActivity(v, TeacherOfferCourseActivity.class, bundle);
                    }
                }
            });

            btnCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("courseId", entity.getCourseId());
                    bundle.putString("title", entity.getTitle());
                    bundle.putString("cover", entity.getCover());
                    CommonUtil.startActivity(v, TeacherOfferClassActivity.class, bundle);

                }
            });
        }

        public TeacherCourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
