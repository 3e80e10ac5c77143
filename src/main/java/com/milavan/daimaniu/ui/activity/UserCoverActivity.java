/*
 * Shows a user's profile page: avatar, cover picture, nickname, city, job, gender and verification
 * badge, plus course, fan and class counts when confirm is 1. On someone else's page the viewer
 * can follow or unfollow; on their own page they can open the editing screen. initViews reads the
 * queried id and the serialized user from the intent, compares the id with the stored uid to
 * choose between the modify and follow buttons, and requests the detail. showTeacherDetail fills
 * the page and records the follow state, which setFollow reads and follow() flips. The activity is
 * registered on the app event bus from initViews until onDestroy, and in between it applies
 * ModifyEvent changes through onEventMainThread.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.ModifyEvent;
import com.milavan.daimaniu.model.bean.LoginUserEntity;
import com.milavan.daimaniu.model.bean.UserDetailEntity;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.UserCoverMvpView;
import com.milavan.daimaniu.ui.presenter.UserCoverPresenter;
import com.milavan.daimaniu.ui.weidget.ElasticScrollView;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.SnackUtil;
import com.milavan.daimaniu.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCoverActivity extends BaseActivity<UserCoverMvpView, UserCoverPresenter> implements UserCoverMvpView {
    @Bind(R.id.user_cover)
    ImageView userCover;
    @Bind(R.id.user_photo)
    CircleImageView userPhoto;
    @Bind(R.id.esv)
    ElasticScrollView esv;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    @Bind(R.id.scaleTitle)
    RelativeLayout scaleTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.nickName)
    TextView nickName;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.job)
    TextView job;
    @Bind(R.id.gender)
    ImageView gender;
    @Bind(R.id.identification)
    ImageView identification;
    @Bind(R.id.txt_modify)
    TextView txtModify;
    @Bind(R.id.txt_teacherHint)
    TextView txtTeacherHint;
    @Bind(R.id.courseNums)
    TextView courseNums;
    @Bind(R.id.fansNums)
    TextView fansNums;
    @Bind(R.id.txt_teacherSkills)
    TextView txtTeacherSkills;
    @Bind(R.id.rl_teacherSkills)
    RelativeLayout rlTeacherSkills;
    @Bind(R.id.txt_classToOpen)
    TextView txtClassToOpen;
    @Bind(R.id.rl_classToOpen)
    RelativeLayout rlClassToOpen;
    @Bind(R.id.txt_commentHistory)
    TextView txtCommentHistory;
    @Bind(R.id.rl_commentHistory)
    RelativeLayout rlCommentHistory;
    @Bind(R.id.txt_teacherExperience)
    TextView txtTeacherExperience;
    @Bind(R.id.ll_teacherCenter)
    LinearLayout llTeacherCenter;
    @Bind(R.id.txt_follow)
    TextView txtFollow;
    /**
     * This object is passed on to UserInfoActivity when modify is tapped. It is refreshed in place
     * only when the loaded detail belongs to the viewer.
     */
    private LoginUserEntity userEntity;
    /**
     * The id of the profile being shown. When it equals uid, the page is the viewer's own.
     */
    private int queryId;
    private int uid;

    /**
     * Last known follow state: 0 means not followed, 1 followed, and -1 until the detail arrives.
     * Only 1 leads to deleteFavor; any other value leads to favor, as the follow button shows.
     */
    private int followType = -1;

    @OnClick(R.id.txt_follow)
    void setFollow() {
        // followType changes only in showTeacherDetail and follow(). Taps made before either has
        // run again repeat the same request.
        if (followType != 1) {
            mPresenter.favor(queryId, 1);
        } else {
            mPresenter.deleteFavor(queryId, 1);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_cover;
    }

    @Override
    protected void initViews() {
        AppService.getsBus().register(this);
        swipBackLayout.setCallBack(new SwipeBackLayout.CallBack() {
            @Override
            public void onFinish() {
                onBackPressed();
            }
        });
        esv.setElasticView(scaleTitle);
        esv.setDamk(10f);
        // Both extras are read without a null check on the bundle, so the intent must carry one. A
        // missing queryId reads as 0 through getInt's default. A missing userInfo leaves
        // userEntity null, which showTeacherDetail checks before updating it.
        userEntity = (LoginUserEntity) getIntent().getExtras().getSerializable("userInfo");
        queryId = getIntent().getExtras().getInt("queryId");
        uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // Example: with uid 42, opening queryId 42 shows modify and hides follow; opening queryId
        // 7 does the opposite.
        if (queryId == uid) {
            txtModify.setVisibility(View.VISIBLE);
            txtFollow.setVisibility(View.GONE);
        } else {
            txtModify.setVisibility(View.GONE);
            txtFollow.setVisibility(View.VISIBLE);
        }
        // The request is sent after the buttons are set, so showTeacherDetail can still change
        // their visibility, for instance hiding both when the detail is null.
        mPresenter.loadTeacherDetail(queryId, uid);
        // These four views go through this activity's onClick. The follow text is handled
        // separately by the setFollow binding.
        back.setOnClickListener(this);
        txtModify.setOnClickListener(this);
        rlClassToOpen.setOnClickListener(this);
        rlCommentHistory.setOnClickListener(this);
    }

    @Override
    protected UserCoverMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected UserCoverPresenter obtainPresenter() {
        mPresenter = new UserCoverPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String msg) {
        SnackUtil.show(esv, msg);
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void setClickable(boolean clickable) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.txt_modify:
                Intent intent = new Intent(this, UserInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfo", userEntity);
                intent.putExtras(bundle);
                // The new screen scales up from the center of the modify button, at half its width
                // and height, starting from a 0×0 size. A 200×80 px button grows from (100, 40).
                // The size is read at click time, after layout.
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeScaleUpAnimation(txtModify,
                                txtModify.getWidth() / 2,
                                txtModify.getHeight() / 2,
                                0, 0);
                ActivityCompat.startActivity(this, intent, options.toBundle());
                break;
            case R.id.rl_classToOpen:
                // The class list and the comment history each receive the profile's queryId in
                // their own bundle.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("queryId", queryId);
                CommonUtil.startActivity(rlClassToOpen, LatestCourseActivity.class, bundle2);
                break;
            case R.id.rl_commentHistory:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("queryId", queryId);
                CommonUtil.startActivity(rlCommentHistory, ExpandableCommentActivity.class, bundle3);
                break;
        }
    }

    @Override
    public void showTeacherDetail(UserDetailEntity detailEntity) {
        // A null detail is treated as no profile: the teacher section is hidden, the hint is
        // shown, and both buttons become INVISIBLE, which keeps their space in the layout, unlike
        // GONE.
        if (detailEntity == null) {
            llTeacherCenter.setVisibility(View.GONE);
            txtTeacherHint.setVisibility(View.VISIBLE);
            txtModify.setVisibility(View.INVISIBLE);
            txtFollow.setVisibility(View.INVISIBLE);
        } else {
            // Only the viewer's own detail updates userEntity, so a later tap on modify opens the
            // editor with these values. Job, city and province are copied only when non-null, so
            // an absent value keeps the old one.
            if (detailEntity.getId() == uid) {
                //刷新userInfo中的用户资料
                if (userEntity != null) {
                    userEntity.setAvatar(detailEntity.getAvatar());
                    userEntity.setNickname(detailEntity.getNickname());
                    userEntity.setGender(detailEntity.getGender());
                    userEntity.setPhone(detailEntity.getPhone());
                    if(detailEntity.getJob()!=null)
                        userEntity.setJob(detailEntity.getJob());
                    if(detailEntity.getCity()!=null)
                        userEntity.setCity(detailEntity.getCity());
                    if(detailEntity.getProvince()!=null)
                        userEntity.setProvince(detailEntity.getProvince());
                }
            }
            // Joins the tag names with commas and no leading comma, so tags A, B and C give
            // "A,B,C". A null tag list leaves the skills text unchanged.
            if (detailEntity.getTags() != null) {
                StringBuilder showTag = new StringBuilder();
                StringBuilder tagIds = new StringBuilder();
                for (UserDetailEntity.Tags tag : detailEntity.getTags()) {
                    // A comma goes before every name but the first, which is detected by nothing
                    // having been written yet.
                    if (showTag.length() == 0) {
                        showTag.append(tag.getTagName());
                        tagIds.append(String.valueOf(tag.getId()));
                    } else {
                        showTag.append("," + tag.getTagName());
                        tagIds.append("," + tag.getId());
                    }
                }
                txtTeacherSkills.setText(showTag.toString());
            }
            Glide.with(this).load(detailEntity.getAvatar()).into(userPhoto);
            // Only the first entry of the comma-separated gallery becomes the cover, so
            // "a.jpg,b.jpg" loads a.jpg. A blank gallery leaves the cover as it was.
            if (!StringUtils.isBlank(detailEntity.getGallery()))
                Glide.with(this).load(detailEntity.getGallery().split(",")[0]).into(userCover);
            nickName.setText(detailEntity.getNickname());
            // A null city or job keeps whatever text the view already has.
            if (detailEntity.getCity() != null)
                address.setText(detailEntity.getCity());
            if (detailEntity.getJob() != null)
                job.setText(detailEntity.getJob());
            // The raw favor value is stored before the label is chosen. A favor of 0 shows
            // follow_TA, and any other value shows unfollow.
            followType = detailEntity.getFavor();
            if (detailEntity.getFavor() == 0) {
                txtFollow.setText(R.string.follow_TA);
            } else {
                txtFollow.setText(R.string.unfollow);
            }
            // A gender of 2 shows the male icon and 1 the female icon. Any other value removes the
            // icon.
            if (detailEntity.getGender() == 2) {
                gender.setBackgroundResource(R.mipmap.ic_male);
            } else if (detailEntity.getGender() == 1) {
                gender.setBackgroundResource(R.mipmap.ic_female);
            } else {
                gender.setBackground(null);
            }
            // Only a confirm of exactly 1 fills the counts and the experience text. A blank
            // teacher intro is replaced by lazy_teacher_intro.
            if (detailEntity.getConfirm() == 1) {
                identification.setBackgroundResource(R.mipmap.ic_identification_yes);
                courseNums.setText(String.valueOf(detailEntity.getCourseNum()));
                fansNums.setText(String.valueOf(detailEntity.getFansNum()));
                txtClassToOpen.setText(String.valueOf(detailEntity.getCourseStartNum()));
                if (!StringUtils.isBlank(detailEntity.getTeacherIntro())) {
                    txtTeacherExperience.setText(detailEntity.getTeacherIntro());
                } else {
                    txtTeacherExperience.setText(R.string.lazy_teacher_intro);
                }
            } else {
                // Any confirm other than 1 hides the teacher section and shows the hint.
                identification.setBackgroundResource(R.mipmap.ic_identification_not);
                llTeacherCenter.setVisibility(View.GONE);
                txtTeacherHint.setVisibility(View.VISIBLE);
                // Only on someone else's page with a confirm of exactly 0 is the follow button
                // removed and the hint switched to hint_not_teacher. Other values keep the follow
                // button and the hint's existing text.
                if (queryId != uid && detailEntity.getConfirm() == 0) {
                    txtFollow.setVisibility(View.GONE);
                    txtTeacherHint.setText(R.string.hint_not_teacher);
                }
            }
        }
    }

    /**
     * A type of 0 sets the unfollow label and followType 1, so the next setFollow sends
     * deleteFavor. A type of 1 does the reverse. Any other type changes nothing.
     */
    @Override
    public void follow(int type) {
        switch (type) {
            case 0:
                txtFollow.setText(R.string.unfollow);
                followType = 1;
                break;
            case 1:
                txtFollow.setText(R.string.follow_TA);
                followType = 0;
                break;
        }
    }

    //修改资料成功后刷新页面
    public void onEventMainThread(ModifyEvent avatarEvent) {
        // Each field is applied only when the event carries it. Blank strings and a gender of 0 or
        // less leave the current display. A gender above 2 passes the outer check but matches
        // neither icon, so the icon stays as it was.
        if (!StringUtils.isBlank(avatarEvent.getAvater()))
            Glide.with(this).load(avatarEvent.getAvater()).into(userPhoto);
        if (!StringUtils.isBlank(avatarEvent.getNickName()))
            nickName.setText(avatarEvent.getNickName());
        if (avatarEvent.getGender() > 0) {
            if (avatarEvent.getGender() == 2) {
                gender.setBackgroundResource(R.mipmap.ic_male);
            } else if (avatarEvent.getGender() == 1) {
                gender.setBackgroundResource(R.mipmap.ic_female);
            }
        }
        if (!StringUtils.isBlank(avatarEvent.getCity()))
            address.setText(avatarEvent.getCity());
        if (!StringUtils.isBlank(avatarEvent.getJob()))
            job.setText(avatarEvent.getJob());
    }

    @Override
    protected void onDestroy() {
        // Unregistering here, before the base teardown, stops ModifyEvents from reaching this
        // activity once it is being destroyed.
        AppService.getsBus().unregister(this);
        super.onDestroy();
    }
}
