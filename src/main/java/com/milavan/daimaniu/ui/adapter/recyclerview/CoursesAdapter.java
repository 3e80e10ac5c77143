/*
 * Feeds the discover course list: normal and no-picture entries share one card layout and holder,
 * while load-more entries get a footer holder. The card's update fills cover, avatar, title,
 * counts, demo and doc badges, price, area and start time from the entity, and chooses a tip image
 * for full courses or those with record status 2. Tapping the like button sends a user with a uid
 * of -1 to login; otherwise it flips the entity's favor flag, refreshes the list and posts a
 * FavorEvent on the app bus. Tapping the card opens the course detail screen. Context, inflater
 * and the current entity are inherited from the base adapter and holder classes.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.FavorEvent;
import com.milavan.daimaniu.model.bean.DiscoverCourseEntity;
import com.milavan.daimaniu.ui.activity.CourseDetailActivity;
import com.milavan.daimaniu.ui.activity.LoginActivity;
import com.milavan.daimaniu.util.DateFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CoursesAdapter  extends BaseRecyclerAdapter{

    public CoursesAdapter(Context mContext, List<DiscoverCourseEntity> courseEntityList) {
        super(mContext, courseEntityList);
        setAnimateEndCount(4);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        // The int view type is used as an index into VIEWTYPE's constants, so it must lie within
        // their range.
        VIEWTYPE viewtype = VIEWTYPE.values()[viewType];
        switch (viewtype) {
            case NORMAL:
            // NOPIC falls through to NORMAL, so both build the same card holder.
            case NOPIC:
                baseViewHolder = new NomalNewsViewHolder(mInflater.inflate(R.layout.item_discover, parent, false));
                break;
            case LOADMORE:
                baseViewHolder = new LoadMoreViewHolder(mInflater.inflate(R.layout.item_courses_load_more, parent, false));
                break;
            default:
        }
        return baseViewHolder;
    }


    class NomalNewsViewHolder extends EntityHolder {

        @Bind(R.id.cover)
        ImageView cover;
        @Bind(R.id.hintCover)
        ImageView hintCover;
        @Bind(R.id.like)
        ImageView like;
        @Bind(R.id.profile_image)
        CircleImageView profileImage;
        @Bind(R.id.course_title)
        TextView courseTitle;
        @Bind(R.id.likeCounts)
        TextView likeCounts;
        @Bind(R.id.commentCounts)
        TextView commentCounts;
        @Bind(R.id.hasDemo)
        TextView hasDemo;
        @Bind(R.id.hasDoc)
        TextView hasDoc;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.area)
        TextView area;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.img_lack_tip)
        ImageView imgLackTip;


        public NomalNewsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void update(int itemPosition) {
            // The parent update runs first; courseEntity is read only after it.
            super.update(itemPosition);
            // Only the first comma-separated cover address is loaded, with bg_default shown until
            // it arrives; a null cover skips the load.
            if (courseEntity.getCourse().getCover() != null) {
                Glide.with(mContext)
                        .load(courseEntity.getCourse().getCover().split(",")[0])
                        .placeholder(R.mipmap.bg_default)
                        .into(cover);
            }

            // isOutMember records that the full-course tip is showing, so the status check below
            // does not hide it again.
            boolean isOutMember = false;
            // A course counts as full only when memberNum equals maxLimit exactly.
            if (courseEntity.getCourse().getMaxLimit() == courseEntity.getCourse().getMemberNum()) {
                imgLackTip.setVisibility(View.VISIBLE);
                imgLackTip.setBackgroundResource(R.mipmap.bg_out_number);
                hintCover.setVisibility(View.VISIBLE);
                isOutMember = true;

            } else {
                imgLackTip.setVisibility(View.GONE);
                hintCover.setVisibility(View.GONE);
            }


            // Record status 2 overrides the full tip with the out-date image. Traced: full and
            // status 2 shows bg_out_date; full with any other status keeps bg_out_number; neither
            // hides tip and overlay. Both branches set visibility explicitly because recycled
            // holders carry the previous row's state.
            if (2 == courseEntity.getCourse().getRecordStatus()) {
                imgLackTip.setVisibility(View.VISIBLE);
                imgLackTip.setBackgroundResource(R.mipmap.bg_out_date);
                hintCover.setVisibility(View.VISIBLE);
            } else if (!isOutMember) {
                imgLackTip.setVisibility(View.GONE);
                hintCover.setVisibility(View.GONE);
            }

            // A favor value of 1 shows the pressed heart; every other value shows the normal one.
            if (1 == courseEntity.getFavor()) {
                like.setBackgroundResource(R.mipmap.ic_like_pressed);
            } else {
                like.setBackgroundResource(R.mipmap.ic_like_normal);
            }
            if (courseEntity.getTeacher().getAvatar() != null) {
                Glide.with(mContext)
                        .load(courseEntity.getTeacher().getAvatar())
                        .into(profileImage);
            }
            courseTitle.setText(courseEntity.getCourse().getTitle());
            likeCounts.setText(courseEntity.getCourse().getFavorNum() + "个喜欢");
            commentCounts.setText(courseEntity.getCourse().getCommentNum() + "个评论");
            // Demo and doc badges are grey when the flag is 0 and green for any other value.
            if (courseEntity.getCourse().getDemo() == 0) {
                hasDemo.setBackgroundResource(R.color.grey_dark);
            } else {
                hasDemo.setBackgroundResource(R.color.green_normal);
            }
            if (courseEntity.getCourse().getDoc() == 0) {
                hasDoc.setBackgroundResource(R.color.grey_dark);
            } else {
                hasDoc.setBackgroundResource(R.color.green_normal);
            }
            // Null price and area are written as empty text so a recycled card doesn't keep the
            // previous row's value.
            if (courseEntity.getCourse().getPrice() != null) {
                price.setText(courseEntity.getCourse().getPrice().toString());
            } else {
                price.setText("");
            }
            if (courseEntity.getCourse().getArea() != null) {
                area.setText(courseEntity.getCourse().getArea());
            } else {
                area.setText("");
            }
            time.setText(DateFormatter.getTime(courseEntity.getCourse().getStartTime()));

            if (like != null) {
                like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int uid = AppService.getsPreferencesHelper()
                                .getIntConfig("uid");
                        // A stored uid of -1 sends the tap to the login screen instead of changing
                        // the favor state.
                        if (-1 == uid) {
                            preToLogin();
                        } else {
                            FavorEvent favorEvent = new FavorEvent();
                            favorEvent.setTargetId(courseEntity.getCourse().getCourseId());
                            favorEvent.setTargetType(0);
                            // The event type reflects the state before the tap: favor 0 gives type
                            // 0 and sets favor to 1; any other favor gives type 1 and resets it to
                            // 0.
                            if (courseEntity.getFavor() == 0) {
                                favorEvent.setType(0);
                                courseEntity.setFavor(1);
                            } else {
                                favorEvent.setType(1);
                                courseEntity.setFavor(0);
                            }
                            // The entity is changed and the list redrawn before the event is
                            // posted, so the heart switches without waiting for whatever handles
                            // the event.
                            notifyDataSetChanged();
                            AppService.getsBus().post(favorEvent);
                        }
                    }
                });
            }
        }

        /**
         * Opens login with push_top_in for the new screen and stay_in for this one; the cast needs
         * mContext to be an Activity.
         */
        private void preToLogin() {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            ((Activity) mContext).overridePendingTransition(R.anim.push_top_in, R.anim.stay_in);
        }



        private void scaleAnimate(View view) {
            AnimatorSet setBigAnimatorSet = new AnimatorSet();
            ObjectAnimator setBigX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f);
            ObjectAnimator setBigY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f);
            setBigAnimatorSet.playTogether(setBigX, setBigY);
            setBigAnimatorSet.setDuration(500).start();

        }

        /**
         * Sends the bound entity to the detail screen under the key "discover", scaling up from
         * the tapped view's centre; as in the search adapter, mContext must be an Activity.
         */
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext, CourseDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("discover", courseEntity);
            intent.putExtras(bundle);

            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeScaleUpAnimation(view, view.getWidth() / 2, view.getHeight() / 2, 0, 0);

            ActivityCompat.startActivity((Activity) mContext, intent, options.toBundle());
        }


    }

}
