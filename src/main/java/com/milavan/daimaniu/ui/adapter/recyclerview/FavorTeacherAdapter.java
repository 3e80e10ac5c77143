/*
 * Lists the teachers a user follows from a caller-owned list of FavorTeacherEntity, showing
 * avatar, nickname and intro for each. Tapping a cell opens UserCoverActivity for that teacher.
 * Tapping unfollow calls deleteFavor, which sends the request through the app's service on an IO
 * thread. When the response arrives on the main thread, deleteFavor drops the matching teacher
 * from the list and redraws. Both click listeners are replaced on every bind, so recycled cells
 * act on the teacher they currently show.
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
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.CodeMsgEntity;
import com.milavan.daimaniu.model.bean.FavorTeacherEntity;
import com.milavan.daimaniu.ui.activity.UserCoverActivity;
import com.milavan.daimaniu.util.CommonUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FavorTeacherAdapter extends RecyclerView.Adapter<FavorTeacherAdapter.FavorTeacherViewHolder> {

    private List<FavorTeacherEntity> favorTeacherEntityList;
    private Context mContext;

    public FavorTeacherAdapter(Context context, List<FavorTeacherEntity> list) {
        mContext = context;
        favorTeacherEntityList = list;
    }

    @Override
    public FavorTeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_favor_teachers,
                parent, false);
        return new FavorTeacherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FavorTeacherViewHolder holder, final int position) {

        final FavorTeacherEntity entity = favorTeacherEntityList.get(position);
        Glide.with(mContext).load(entity.getAvatar()).into(holder.imgTeacherCover);
        holder.txtTeacherName.setText(entity.getNickname());
        holder.txtTeacherIntro.setText(entity.getIntro());

        // A new listener on each bind captures this cell's entity, so a recycled holder never
        // unfollows the teacher it showed earlier.
        holder.unfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type value 1 is handed to the service unchanged.
                deleteFavor(entity.getUid(), 1, position);
            }
        });
        holder.addOnItemClick(entity.getUid());
    }

    @Override
    public int getItemCount() {
        return favorTeacherEntityList.size();
    }

    public void deleteFavor(final int targetId, int type, final int position) {
        // The signed-in user's id comes from preferences under the key "uid".
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // The request runs on an IO thread and the result is delivered on the main thread, so the
        // list change and redraw below happen on the UI thread that RecyclerView requires.
        AppService.getsDaimaniu().deleteFavor(uid, targetId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CodeMsgEntity>() {
                    @Override
                    public void call(CodeMsgEntity codeMsgEntity) {
                        // Removes the teacher unfollowed, wherever an earlier removal has moved it.
                        for (int i = 0; i < favorTeacherEntityList.size(); i++) {
                            // The loop stops at the first match, so one entry per response is
                            // removed. If no entry matches, the list is left unchanged.
                            if (favorTeacherEntityList.get(i).getUid() == targetId) {
                                favorTeacherEntityList.remove(i);
                                break;
                            }
                        }
                        // Every cell is rebound because removal shifts the positions of all cells
                        // after it.
                        notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    // A failed request leaves the list unchanged and shows nothing to the user.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    class FavorTeacherViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_teacherCover)
        ImageView imgTeacherCover;
        @Bind(R.id.txt_teacherName)
        TextView txtTeacherName;
        @Bind(R.id.txt_teacherIntro)
        TextView txtTeacherIntro;
        @Bind(R.id.txt_unfollow)
        TextView unfollow;

        public void addOnItemClick(final int targetId) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The teacher's uid is passed to UserCoverActivity under the key "queryId".
                    bundle.putInt("queryId", targetId);
                    CommonUtil.startActivity(v, UserCoverActivity.class, bundle);
                }
            });
        }

        public FavorTeacherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
