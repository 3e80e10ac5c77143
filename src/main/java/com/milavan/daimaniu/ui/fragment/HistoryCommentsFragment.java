/*
 * Displays one course card (cover, favor and comment counts, start time, title and teacher)
 * together with its recent comments, or a hint when there are none. Data arrives through
 * setHistoryComments, which also stores a Gson copy in the arguments. onViewCreated uses the
 * field, falls back to that copy, and fills the views that onCreateView bound. ButterKnife binding
 * in onCreateView is released in onDestroyView.
 */
package com.milavan.daimaniu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.CommentEntity;
import com.milavan.daimaniu.model.bean.HistoryComments;
import com.milavan.daimaniu.ui.adapter.recyclerview.CommentAdapter;
import com.milavan.daimaniu.ui.weidget.RctImageView;
import com.milavan.daimaniu.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class HistoryCommentsFragment extends Fragment {
    @Bind(R.id.img_courseCover)
    RctImageView imgCourseCover;
    @Bind(R.id.txt_comment_favor)
    TextView txtCommentFavor;
    @Bind(R.id.txt_courseTime)
    TextView txtCourseTime;
    @Bind(R.id.txt_courseName)
    TextView txtCourseName;
    @Bind(R.id.txt_teacherName)
    TextView txtTeacherName;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_hint)
    LinearLayout llHint;
    private HistoryComments historyComments;
    private CommentAdapter adapter;
    private List<CommentEntity> commentEntityList = new ArrayList<>();

    /**
     * Also kept in the arguments, as JSON, so that a fragment the system recreates has it too.
     */
    public void setHistoryComments(HistoryComments historyComments) {
        this.historyComments = historyComments;
        Bundle arguments = new Bundle();
        arguments.putString("historyComments", AppService.getsGson().toJson(historyComments));
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_history_comments, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // After the system recreates the fragment, the field is null, so the Gson copy kept in the
        // arguments is read back instead.
        if (this.historyComments == null && getArguments() != null) {
            this.historyComments = AppService.getsGson().fromJson(getArguments().getString("historyComments"), HistoryComments.class);
        }
        // With no data from either source the card cannot be filled, so the fragment fails at once
        // rather than showing empty views.
        if (this.historyComments == null) {
            throw new RuntimeException("History comments have not binding data!");
        }
        // The cover string may hold several images separated by commas, and only the first is
        // loaded; "a.jpg,b.jpg" loads a.jpg.
        Glide.with(getContext()).load(this.historyComments.getCourseDto()
                .getCover().split(",")[0]).into(imgCourseCover);

        // The format string receives the favor count first and the comment count second.
        String content = String.format(getContext().getResources().getString(R.string
                .course_search_favor_comment), this.historyComments.getCourseDto().getFavorNum
                (), this.historyComments.getCourseDto().getCommentNum());
        txtCommentFavor.setText(content);
        txtCourseTime.setText(DateFormatter.getTime(this.historyComments.getCourseDto()
                .getStartTime()));
        txtCourseName.setText(this.historyComments.getCourseDto().getTitle());
        txtTeacherName.setText(this.historyComments.getCourseDto().getTeacherName());

        // With no recent comments, the list is hidden, the hint is shown and no adapter is
        // created.
        if (this.historyComments.getLastRates().isEmpty()) {
            commentEntityList.clear();
            recyclerView.setVisibility(View.GONE);
            llHint.setVisibility(View.VISIBLE);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            // The adapter receives the entity's own lastRates list, not commentEntityList.
            adapter = new CommentAdapter(getContext(), this.historyComments.getLastRates());
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
