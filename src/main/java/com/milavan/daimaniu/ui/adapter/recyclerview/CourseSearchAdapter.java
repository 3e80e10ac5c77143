/*
 * Binds course search results to rows showing cover, title, teacher nickname, formatted start time
 * and a favor/comment count line, and opens the course detail screen when a row is tapped.
 * Entities come from the list passed to the constructor, which is kept by reference in a protected
 * field, so the item count follows that list's size. Each holder binds its views once on creation.
 * The click listener is replaced on every bind so it carries the entity now shown.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.DiscoverCourseEntity;
import com.milavan.daimaniu.ui.activity.CourseDetailActivity;
import com.milavan.daimaniu.util.DateFormatter;

import java.util.List;

public class CourseSearchAdapter extends RecyclerView.Adapter<CourseSearchAdapter.CourseSearchViewHolder> {
    private Context context;
    protected List<DiscoverCourseEntity> courseEntityList;


    public CourseSearchAdapter(Context context, List<DiscoverCourseEntity> newsBeenList) {
        this.context = context;
        this.courseEntityList = newsBeenList;
    }


    @Override
    public CourseSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_search, parent, false);
        CourseSearchViewHolder viewHolder = new CourseSearchViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CourseSearchViewHolder holder, int position) {
        final DiscoverCourseEntity discoverCourseEntity = courseEntityList.get(position);

        // Only the first comma-separated cover address is loaded; for "x.png,y.png" only x.png is
        // fetched.
        Glide.with(context)
                .load(discoverCourseEntity.getCourse().getCover().split(",")[0])
                .into(holder.imgCover);
        holder.txtTitle.setText(discoverCourseEntity.getCourse().getTitle());
        holder.txtTeacherName.setText(discoverCourseEntity.getTeacher().getNickname());
        holder.txtTime.setText(DateFormatter.getTime(discoverCourseEntity.getCourse().getStartTime()));
        // The resource string is formatted with the favor count first and the comment count
        // second, so its placeholders must take two values in that order.
        String str = String.format(context.getResources().getString(R.string.course_search_favor_comment),
                discoverCourseEntity.getCourse().getFavorNum(),
                discoverCourseEntity.getCourse().getCommentNum());
        holder.txtFavor.setText(str);

        holder.addOnItemClick(discoverCourseEntity);

    }


    @Override
    public int getItemCount() {
        return courseEntityList.size();
    }


    class CourseSearchViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_cover)
        ImageView imgCover;
        @Bind(R.id.txt_title)
        TextView txtTitle;
        @Bind(R.id.txt_time)
        TextView txtTime;
        @Bind(R.id.txt_favor)
        TextView txtFavor;
        @Bind(R.id.txt_teacherName)
        TextView txtTeacherName;
        @Bind(R.id.recycler_item)
        RelativeLayout recyclerItem;

        public void addOnItemClick(final DiscoverCourseEntity discoverCourseEntity) {
            recyclerItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole entity travels under the key "discover", so it must be
                    // Serializable and the detail screen has to read the same key.
                    bundle.putSerializable("discover", discoverCourseEntity);
                    intent.putExtras(bundle);

                    // The detail screen grows from the row's centre, starting at zero size; a 1080
                    // by 300 row starts the animation at (540, 150).
                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeScaleUpAnimation(recyclerItem, recyclerItem.getWidth() / 2, recyclerItem.getHeight() / 2, 0, 0);

                    // Casting requires the constructor's context to be an Activity; another kind
                    // of context throws ClassCastException on tap.
                    ActivityCompat.startActivity((Activity) context, intent, options.toBundle());
                }
            });
        }

        CourseSearchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
