/*
 * Shows one course with its teacher and comments, and lets the user favour it, share it for a
 * bonus or order it. initViews either fills the screen at once from the list's entity or, from the
 * favourites, only asks the presenter. The presenter answers through the show and favour
 * callbacks, and these set the course and teacher fields. Until showCourseInfo has set course,
 * taps on like, share and order do nothing. Each favour change is also posted on the app bus as a
 * FavorEvent.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.FavorEvent;
import com.milavan.daimaniu.model.bean.CommentEntity;
import com.milavan.daimaniu.model.bean.CourseEntity;
import com.milavan.daimaniu.model.bean.DiscoverCourseEntity;
import com.milavan.daimaniu.model.bean.ShareEntity;
import com.milavan.daimaniu.model.bean.Teacher;
import com.milavan.daimaniu.model.bean.UserDetailEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.CommentAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.CourseDetailMvpView;
import com.milavan.daimaniu.ui.presenter.CourseDetailPresenter;
import com.milavan.daimaniu.ui.weidget.BalanceDialog;
import com.milavan.daimaniu.ui.weidget.SharePopWin;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.DateFormatter;
import com.milavan.daimaniu.util.SnackUtil;
import com.milavan.daimaniu.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A course: its class, teacher and comments, with favour, share and order. It is opened with the
 * list's entity under "discover", or with only "courseId" from the favourites.
 */
public class CourseDetailActivity extends BaseActivity<CourseDetailMvpView, CourseDetailPresenter> implements CourseDetailMvpView {

    /**
     * Shared with CommentAdapter, so showComments refills this same list in place instead of
     * replacing it.
     */
    private final List<CommentEntity> comments = new ArrayList<CommentEntity>();

    private CommentAdapter commentAdapter;

    /**
     * Null until showCourseInfo runs; the click handlers check it first.
     */
    private CourseEntity course;

    /**
     * May stay null; the teacher row opens a profile only when it is set.
     */
    private Teacher teacher;

    /**
     * Taken from the list's entity or from shareMsg, and passed on to the order screen.
     */
    private String shareUrl;

    /** 1 while the user favours the course, as DiscoverCourseEntity.favor. */
    private int favor;

    private ImageView like;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void initViews() {
        ((SwipeBackLayout) findViewById(R.id.swipBackLayout)).setCallBack(new SwipeBackLayout.CallBack() {
            @Override
            public void onFinish() {
                onBackPressed();
            }
        });
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("课程详情");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        like = (ImageView) findViewById(R.id.like);
        like.setOnClickListener(this);
        findViewById(R.id.txt_share).setOnClickListener(this);
        findViewById(R.id.btn_order).setOnClickListener(this);
        findViewById(R.id.ll_teacher).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        commentAdapter = new CommentAdapter(this, comments);
        recyclerView.setAdapter(commentAdapter);

        // -1 here means no user is logged in, as the click handlers test.
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        Bundle bundle = getIntent().getExtras();
        // With no extras the method returns before favor is set or any query runs, so course stays
        // null and every tap but the teacher row does nothing.
        if (bundle == null) {
            showTipMessage("数据异常");
            return;
        }
        // Absent when the screen is opened from the favourites, which sends only courseId.
        DiscoverCourseEntity discover = (DiscoverCourseEntity) bundle.getSerializable("discover");
        int courseId;
        if (discover != null) {
            favor = discover.getFavor();
            shareUrl = discover.getShareUrl();
            courseId = discover.getCourse().getCourseId();
            // The list's copy shows at once, before the presenter's queries answer.
            showCourseInfo(discover.getCourse());
            showTeacherIntro(discover.getTeacher());
            mPresenter.queryCourseDetail(uid, courseId, discover.getCourse().getRecordId());
            mPresenter.queryTeacherDetail(uid, discover.getTeacher().getUid());
        } else {
            // Reached from the favourites, so the course is favoured.
            favor = 1;
            // course, teacher and shareUrl stay null until the presenter's answer arrives.
            courseId = bundle.getInt("courseId");
            mPresenter.queryCourseForFavor(courseId);
        }
        showFavor();
        // Runs on both paths, so comments load even before the course arrives.
        mPresenter.queryComments(courseId);
    }

    private void showFavor() {
        like.setImageResource(favor == 1 ? R.mipmap.ic_like_pressed : R.mipmap.ic_like_normal);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.like:
                if (course == null) {
                    break;
                }
                // A guest goes to login instead of favouring. The icon does not change on the tap;
                // doFavor or deleteFavor changes it once the server answers.
                if (-1 == AppService.getsPreferencesHelper().getIntConfig("uid")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else if (favor == 1) {
                    mPresenter.deletefavor(course.getCourseId());
                } else {
                    mPresenter.favor(course.getCourseId());
                }
                break;
            case R.id.txt_share:
                if (course == null) {
                    break;
                }
                // Every position in the popup makes the same call; the position is not read.
                new SharePopWin.Builder(this, new SharePopWin.OnPopWinClickListener() {
                    @Override
                    public void onClick(int position) {
                        mPresenter.shareForBonus(course.getCourseId(), course.getRecordId(), course.getTitle());
                    }
                }).build().showPopWin(this);
                break;
            case R.id.btn_order:
                if (course == null) {
                    break;
                }
                if (-1 == AppService.getsPreferencesHelper().getIntConfig("uid")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Rebuilds the entity under the same "discover" key this screen reads, so the
                    // order screen gets the current favour and share URL even on the favourites
                    // path; teacher may be null.
                    DiscoverCourseEntity discover = new DiscoverCourseEntity();
                    discover.setCourse(course);
                    discover.setTeacher(teacher);
                    discover.setFavor(favor);
                    discover.setShareUrl(shareUrl);
                    Intent intent = new Intent(this, OrderConfirmActivity.class);
                    intent.putExtra("discover", discover);
                    startActivity(intent);
                }
                break;
            case R.id.ll_teacher:
                if (teacher != null) {
                    Intent intent = new Intent(this, UserCoverActivity.class);
                    // UserCoverActivity receives the teacher's uid under "queryId".
                    intent.putExtra("queryId", teacher.getUid());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showCourseInfo(CourseEntity courseEntity) {
        // Setting course first is what enables the like, share and order taps.
        course = courseEntity;
        if (!StringUtils.isBlank(courseEntity.getCover())) {
            // cover may list several images joined by commas; only the first is loaded, e.g.
            // "a.jpg,b.jpg" loads "a.jpg". A blank cover leaves the layout's image.
            Glide.with(this).load(courseEntity.getCover().split(",")[0]).placeholder(R.mipmap.bg_default)
                    .into((ImageView) findViewById(R.id.img_cover));
        }
        ((TextView) findViewById(R.id.txt_title)).setText(courseEntity.getTitle());
        ((TextView) findViewById(R.id.txt_price)).setText(courseEntity.getPrice() == null ? "" : "¥" + courseEntity.getPrice());
        ((TextView) findViewById(R.id.txt_time)).setText("开课时间: " + DateFormatter.getTime(courseEntity.getStartTime()));
        ((TextView) findViewById(R.id.txt_address)).setText("上课地点: " + (courseEntity.getCity() == null ? "" : courseEntity.getCity() + " ")
                + (courseEntity.getAddress() == null ? "" : courseEntity.getAddress()));
        ((TextView) findViewById(R.id.txt_support)).setText("文档: " + (courseEntity.getDoc() == 1 ? "提供" : "不提供")
                + "    演示: " + (courseEntity.getDemo() == 1 ? "提供" : "不提供"));
        ((TextView) findViewById(R.id.txt_intro)).setText(courseEntity.getIntro());
    }

    @Override
    public void showComments(List<CommentEntity> commentEntityList) {
        // Clear then addAll replaces the old comments rather than appending to them.
        comments.clear();
        comments.addAll(commentEntityList);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBonus(ShareEntity shareEntity) {
        new BalanceDialog.Builder(this).amount("分享成功，获得奖励金 ¥" + shareEntity.getBonusMoney()).build().showDialog();
    }

    /**
     * The server took the favour: the icon and the discover list follow (target type 2).
     */
    @Override
    public void doFavor() {
        favor = 1;
        showFavor();
        // 0 marks an added favour and 1 a removed one; course is set here because the like tap
        // requires it.
        postFavor(0);
        showTipMessage("已收藏");
    }

    @Override
    public void deleteFavor() {
        // Mirror of doFavor: the icon turns normal and an event of type 1 is posted.
        favor = 0;
        showFavor();
        postFavor(1);
        showTipMessage("已取消收藏");
    }

    private void postFavor(int type) {
        // Target type 2 marks the course as the event's target; other screens read the event from
        // the bus.
        FavorEvent event = new FavorEvent();
        event.setTargetId(course.getCourseId());
        event.setTargetType(2);
        event.setType(type);
        AppService.getsBus().post(event);
    }

    @Override
    public void shareMsg(String title, String imgUrl, String shareUrl) {
        // Only the URL is kept; title and imgUrl are not stored.
        this.shareUrl = shareUrl;
    }

    @Override
    public void showTeacherDetail(UserDetailEntity userDetailEntity) {
        // A blank job leaves txt_teacherIntro with its current text.
        if (!StringUtils.isBlank(userDetailEntity.getJob())) {
            ((TextView) findViewById(R.id.txt_teacherIntro)).setText(userDetailEntity.getJob());
        }
    }

    @Override
    public void showTeacherIntro(Teacher teacherDetail) {
        // Assigned before the null check, so a null answer clears the teacher and turns the
        // teacher row tap into a no-op.
        teacher = teacherDetail;
        if (teacherDetail == null) {
            return;
        }
        ((TextView) findViewById(R.id.txt_teacherName)).setText(teacherDetail.getNickname());
        // The avatar is loaded only when it is not blank.
        if (!StringUtils.isBlank(teacherDetail.getAvatar())) {
            Glide.with(this).load(teacherDetail.getAvatar()).into((ImageView) findViewById(R.id.img_avatar));
        }
    }

    @Override
    protected CourseDetailMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected CourseDetailPresenter obtainPresenter() {
        // Also sets mPresenter, which initViews calls directly.
        mPresenter = new CourseDetailPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String msg) {
        // Tips appear as a snackbar on the layout's rootView.
        SnackUtil.show(findViewById(R.id.rootView), msg);
    }

    @Override
    public boolean isClickable() {
        return mClickable;
    }

    @Override
    public void setClickable(boolean flag) {
        mClickable = flag;
    }
}
