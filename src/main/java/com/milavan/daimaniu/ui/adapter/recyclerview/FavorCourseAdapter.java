/*
 * Lists a user's favourite courses from a caller-owned list of FavorCourseEntity. Each bind shows
 * the first cover image and the title, and attaches a click handler that opens
 * CourseDetailActivity for that course. The holder gets its views by binding in its constructor,
 * and its click listener is replaced on every bind so a recycled cell always opens the course it
 * currently shows.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.FavorCourseEntity;
import com.milavan.daimaniu.ui.activity.CourseDetailActivity;
import com.milavan.daimaniu.util.CommonUtil;

import java.util.List;

public class FavorCourseAdapter extends RecyclerView.Adapter<FavorCourseAdapter.FavorCourseViewHolder> {

    private List<FavorCourseEntity> favorCourseEntityList;
    private Context mContext;

    public FavorCourseAdapter(Context context, List<FavorCourseEntity> list) {
        mContext = context;
        favorCourseEntityList = list;
    }

    @Override
    public FavorCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context. attachToRoot is false because the
        // RecyclerView adds the cell itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_favor_courses,
                parent,false);
        return new FavorCourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FavorCourseViewHolder holder, int position) {

        final FavorCourseEntity entity = favorCourseEntityList.get(position);
        // The cover is a comma-separated list of image urls and only the first is shown:
        // "a.jpg,b.jpg" loads "a.jpg". getCover must not return null here.
        String[] url = entity.getCover().split(",");
        Glide.with(mContext).load(url[0]).into(holder.imgCourseCover);

        holder.txtCourseName.setText(entity.getTitle());
        // Set on every bind, so a recycled holder opens the course it now shows rather than the
        // one it showed before.
        holder.addOnItemClick(entity);
    }

    @Override
    public int getItemCount() {
        return favorCourseEntityList.size();
    }

    class FavorCourseViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_courseCover)
        ImageView imgCourseCover;
        @Bind(R.id.txt_courseName)
        TextView txtCourseName;
        @Bind(R.id.txt_courseTime)
        TextView txtCourseTime;

        public void addOnItemClick(final FavorCourseEntity entity) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The course is passed to the detail screen under the key "courseId".
                    bundle.putInt("courseId", entity.getCourseId());
                    CommonUtil.startActivity(v, CourseDetailActivity.class,
                            bundle);
                }
            });
        }

        public FavorCourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
