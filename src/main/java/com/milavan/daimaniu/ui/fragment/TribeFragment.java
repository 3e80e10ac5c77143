/*
 * Lists groups fetched from the server for the stored uid, showing each as a cover image, a title
 * and a start time. onCreateView builds the list with its adapter and then starts loadTribes. On
 * success the result replaces the contents of tribes, the adapter is refreshed, and txtHint shows
 * only when the list is empty. On failure the server's message, or a fixed text, appears in a
 * snackbar. The adapter reads tribes directly. onDestroyView unsubscribes, so a response that
 * arrives late never reaches views that are gone.
 */
package com.milavan.daimaniu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.DiscoverCourseEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.activity.TribeMemebersActivity;
import com.milavan.daimaniu.util.DateFormatter;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The user's discussion groups: one for each class whose order the user has paid. A tap opens the
 * group's members under "tribe_id", the class's record id.
 */
public class TribeFragment extends Fragment {

    /**
     * Shared by the success callback and the adapter. Both run on the main thread because of
     * observeOn, so no locking is needed.
     */
    private final List<DiscoverCourseEntity> tribes = new ArrayList<DiscoverCourseEntity>();

    private RecyclerView recyclerView;

    private TextView txtHint;

    /**
     * Kept so onDestroyView can cancel the running request.
     */
    private Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_tribe, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        txtHint = (TextView) view.findViewById(R.id.txt_hint);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is set before loading starts, so the notifyDataSetChanged in the callback
        // refreshes a list that is already wired.
        recyclerView.setAdapter(new TribeAdapter());
        // The list reloads each time the view is created. tribes lives with the fragment, so
        // earlier rows show until the new result arrives.
        loadTribes();
        return view;
    }

    private void loadTribes() {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // The request runs on the io scheduler, and both callbacks run on the main thread, where
        // views may be touched.
        subscription = AppService.getsDaimaniu().queryTribes(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<DiscoverCourseEntity>>() {
                    @Override
                    public void call(List<DiscoverCourseEntity> entities) {
                        // Clearing first makes each load replace the list, so repeated loads never
                        // pile up duplicates.
                        tribes.clear();
                        tribes.addAll(entities);
                        recyclerView.getAdapter().notifyDataSetChanged();
                        // The hint shows only when the server returned no entries.
                        txtHint.setVisibility(tribes.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        try {
                            // A null message means nothing is shown.
                            String info = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (info != null) {
                                SnackUtil.show(recyclerView, info);
                            }
                        } catch (Exception e) {
                            // When the error cannot be parsed, this fixed text is shown instead.
                            SnackUtil.show(recyclerView, "服务异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Guards against a null subscription; unsubscribing stops both callbacks from running
        // after the views are gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private class TribeAdapter extends RecyclerView.Adapter<TribeHolder> {
        @Override
        public TribeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows reuse the item_favor_courses layout; TribeHolder looks up its image and text
            // views by id.
            return new TribeHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_favor_courses, parent, false));
        }

        @Override
        public void onBindViewHolder(TribeHolder holder, int position) {
            final DiscoverCourseEntity tribe = tribes.get(position);
            // The cover field may hold several comma-separated addresses, and only the first is
            // loaded: "a.jpg,b.jpg" loads "a.jpg". A value without a comma is used whole.
            Glide.with(TribeFragment.this).load(tribe.getCourse().getCover().split(",")[0]).into(holder.cover);
            holder.title.setText(tribe.getCourse().getTitle());
            holder.time.setText(DateFormatter.getShortTimes(tribe.getCourse().getStartTime()));
            // The listener is set again on every bind because holders are recycled, and it must
            // capture this row's tribe.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), TribeMemebersActivity.class);
                    // The record id is widened to long, so the receiver has to read "tribe_id" as
                    // a long extra; reading it as an int would not find it.
                    intent.putExtra("tribe_id", (long) tribe.getCourse().getRecordId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return tribes.size();
        }
    }

    /**
     * Static, so it holds only the row's views and no reference to the fragment.
     */
    private static class TribeHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView time;

        TribeHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.img_courseCover);
            title = (TextView) itemView.findViewById(R.id.txt_courseName);
            time = (TextView) itemView.findViewById(R.id.txt_courseTime);
        }
    }
}
