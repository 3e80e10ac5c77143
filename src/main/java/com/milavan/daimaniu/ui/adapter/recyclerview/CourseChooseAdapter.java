/*
 * Lists available courses as selectable rows with cover, title and a check mark, and keeps a
 * single choice. The adapter works on the caller's list object directly, and the choice is kept in
 * each entity's deleted field. A row click sets every entity to 0 and the clicked one to 3, then
 * refreshes all rows, so bind shows the check only where the value is 3.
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

import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.CourseAvailableEntity;

import java.util.List;

public class CourseChooseAdapter extends RecyclerView.Adapter<CourseChooseAdapter.CourseChooseViewHolder> {
    private Context mContext;
    private List<CourseAvailableEntity> courseAvailableEntityList;

    public CourseChooseAdapter(Context context, List<CourseAvailableEntity> datas) {
        mContext = context;
        courseAvailableEntityList = datas;
    }

    @Override
    public CourseChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_course, parent, false);
        CourseChooseViewHolder viewHolder = new CourseChooseViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CourseChooseViewHolder holder, int position) {
        final CourseAvailableEntity courseAvailableEntity = courseAvailableEntityList.get(position);
        // Only the first of the comma-separated cover entries is loaded: "a.jpg,b.jpg" shows
        // a.jpg, and a value without commas is used whole.
        Glide.with(mContext)
                .load(courseAvailableEntity.getCover().split(",")[0])
                .into(holder.imgCover);
        holder.txtTitle.setText(courseAvailableEntity.getTitle());
        // "deleted" == 3 marks the currently selected course
        if (3 == courseAvailableEntity.getDeleted()) {
            holder.imgCheck.setVisibility(View.VISIBLE);
        } else {
            holder.imgCheck.setVisibility(View.INVISIBLE);
        }
        // The listener is attached again on each bind because a recycled holder may now show
        // another entity.
        holder.addItemOnClick(courseAvailableEntity);
    }

    @Override
    public int getItemCount() {
        return courseAvailableEntityList.size();
    }

    class CourseChooseViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_cover)
        ImageView imgCover;
        @Bind(R.id.img_check)
        ImageView imgCheck;
        @Bind(R.id.txt_title)
        TextView txtTitle;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;

        public void addItemOnClick(final CourseAvailableEntity courseAvailableEntity) {
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every entry first means the last click wins even if several were
                    // marked before.
                    for (CourseAvailableEntity entity : courseAvailableEntityList) {
                        entity.setDeleted(0);
                    }
                    courseAvailableEntity.setDeleted(3);
                    // A full refresh is needed because the previously checked row may be anywhere
                    // in the list.
                    notifyDataSetChanged();
                }
            });
        }

        public CourseChooseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
