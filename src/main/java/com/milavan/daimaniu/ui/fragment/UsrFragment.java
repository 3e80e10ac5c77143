/*
 * Shows the signed-in user's profile page and opens a separate screen for each row the user taps.
 * initViews registers the fragment on the app bus and asks the presenter for the user; the
 * presenter replies through showUserInfo. That method stores the user, fills in the avatar, name
 * and ID, and reveals the teacher-only rows when confirm is 1. Two bus events later update the
 * avatar or nickname, or reveal the same teacher rows. userInfo is the state shared between
 * showUserInfo and the click handlers that pass it to other screens, and onDestroy unregisters
 * from the bus that initViews joined.
 */
package com.milavan.daimaniu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.ModifyEvent;
import com.milavan.daimaniu.model.bean.LoginUserEntity;
import com.milavan.daimaniu.model.bean.MsgPushEntity;
import com.milavan.daimaniu.ui.activity.ApplyActivity;
import com.milavan.daimaniu.ui.activity.CourseManagerActivity;
import com.milavan.daimaniu.ui.activity.FavorCoursesActivity;
import com.milavan.daimaniu.ui.activity.FavorTeacherActivity;
import com.milavan.daimaniu.ui.activity.OfferClassHistoryActivity;
import com.milavan.daimaniu.ui.activity.SettingActivity;
import com.milavan.daimaniu.ui.activity.TeacherIntroActivity;
import com.milavan.daimaniu.ui.activity.UserCoverActivity;
import com.milavan.daimaniu.ui.activity.WalletActivity;
import com.milavan.daimaniu.ui.base.BaseFragment;
import com.milavan.daimaniu.ui.mvpview.UsrMvpView;
import com.milavan.daimaniu.ui.presenter.UsrPresenter;
import com.milavan.daimaniu.ui.weidget.ElasticScrollView;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.SnackUtil;
import com.milavan.daimaniu.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人中心
 */
public class UsrFragment extends BaseFragment<UsrMvpView, UsrPresenter> implements UsrMvpView {
    /**
     * The fields below are package-private so that the generated binder in the same package can
     * assign them when the view is bound.
     */
    @Bind(R.id.esv)
    ElasticScrollView esv;
    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.profile_image)
    CircleImageView profileImage;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.userId)
    TextView userId;
    @Bind(R.id.rl_userSet)
    RelativeLayout rlUserSet;
    @Bind(R.id.rl_likedCourses)
    RelativeLayout rlLikedCourses;
    @Bind(R.id.rl_following)
    RelativeLayout rlFollowing;
    @Bind(R.id.rl_myWallet)
    RelativeLayout rlMyWallet;
    @Bind(R.id.rl_apply)
    RelativeLayout rlApply;
    @Bind(R.id.rl_courseManager)
    RelativeLayout rlCourseManager;
    @Bind(R.id.rl_classHistory)
    RelativeLayout rlClassHistory;
    @Bind(R.id.rl_teacherInfo)
    RelativeLayout rlTeacherInfo;
    /**
     * These two lines and rl_line are shown together with the teacher rows, both in showUserInfo
     * and on the push event handled in the second onEventMainThread.
     */
    @Bind(R.id.line_teacherInfo1)
    TextView line_teacher_1;
    @Bind(R.id.line_teacherInfo2)
    TextView line_teacher_2;
    @Bind(R.id.rl_line1)
    RelativeLayout rl_line;
    //用户信息
    private LoginUserEntity userInfo;

    @OnClick(R.id.rl_userSet)
    void setUserInfo() {
        // Does nothing until showUserInfo has run, because userInfo is null until then and getId()
        // is read from it.
        if (userInfo == null) {
            return;
        }
        // The user object and its id are both sent, so the cover screen gets the id under
        // "queryId" and does not have to read it back out of the entity.
        Intent intent = new Intent(getActivity(), UserCoverActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfo", userInfo);
        bundle.putInt("queryId", userInfo.getId());
        intent.putExtras(bundle);
        // The new screen scales up from the centre of the tapped row, starting at zero size; for a
        // row 300 by 120 pixels, the start point is (150, 60) relative to the row.
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeScaleUpAnimation(rlUserSet, rlUserSet.getWidth() / 2, rlUserSet.getHeight() / 2, 0, 0);
        ActivityCompat.startActivity(getActivity(), intent, compat.toBundle());
    }

    @OnClick(R.id.iv_setting)
    void setting() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        Bundle bundle = new Bundle();
        // Unlike setUserInfo, this handler does not wait for showUserInfo, so before the user has
        // loaded the "userInfo" extra holds null.
        bundle.putSerializable("userInfo", userInfo);
        intent.putExtras(bundle);
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeScaleUpAnimation(ivSetting, ivSetting.getWidth() / 2, ivSetting.getHeight() / 2, 0, 0);
        ActivityCompat.startActivity(getActivity(), intent, compat.toBundle());
    }

    @OnClick(R.id.rl_likedCourses)
    void queryLikedCourses() {
        Intent intent = new Intent(getActivity(), FavorCoursesActivity.class);
        Bundle bundle = new Bundle();
        // An empty bundle is attached, so the favourites screen gets no arguments from here and
        // must find the user's data another way; the same holds for the following, wallet and
        // course manager handlers.
        intent.putExtras(bundle);
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeScaleUpAnimation(rlLikedCourses, rlLikedCourses.getWidth() / 2, rlLikedCourses.getHeight() / 2, 0, 0);
        ActivityCompat.startActivity(getActivity(), intent, compat.toBundle());
    }

    @OnClick(R.id.rl_following)
    void queryFollowing() {
        Intent intent = new Intent(getActivity(), FavorTeacherActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeScaleUpAnimation(rlFollowing, rlFollowing.getWidth() / 2, rlFollowing.getHeight() / 2, 0, 0);
        ActivityCompat.startActivity(getActivity(), intent, compat.toBundle());
    }

    @OnClick(R.id.rl_myWallet)
    void setMyWallet() {
        Intent intent = new Intent(getActivity(), WalletActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeScaleUpAnimation(rlMyWallet, rlMyWallet.getWidth() / 2, rlMyWallet.getHeight() / 2, 0, 0);
        ActivityCompat.startActivity(getActivity(), intent, compat.toBundle());
    }

    @OnClick(R.id.rl_apply)
    void apply() {
        Intent intent = new Intent(getActivity(), ApplyActivity.class);
        Bundle bundle = new Bundle();
        // Like setting(), this passes userInfo even if showUserInfo has not yet stored it.
        bundle.putSerializable("userInfo", userInfo);
        intent.putExtras(bundle);
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeScaleUpAnimation(rlApply, rlApply.getWidth() / 2, rlApply.getHeight() / 2, 0, 0);
        ActivityCompat.startActivity(getActivity(), intent, compat.toBundle());
    }

    @OnClick(R.id.rl_courseManager)
    void offerCourse() {
        Intent intent = new Intent(getActivity(), CourseManagerActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeScaleUpAnimation(rlCourseManager, rlCourseManager.getWidth() / 2, rlCourseManager.getHeight() / 2, 0, 0);
        ActivityCompat.startActivity(getActivity(), intent, compat.toBundle());
    }

    @OnClick(R.id.rl_teacherInfo)
    void setTeacherInfo() {
        // These two rows go through CommonUtil with a null bundle, so they pass no extras.
        CommonUtil.<TeacherIntroActivity>startActivity(rlTeacherInfo, TeacherIntroActivity.class, null);
    }

    @OnClick(R.id.rl_classHistory)
    void checkClassHistory() {
        CommonUtil.<OfferClassHistoryActivity>startActivity(rlClassHistory, OfferClassHistoryActivity.class, null);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.frag_usr;
    }

    @Override
    protected void initViews() {
        // Registration must happen before the presenter or the push channel can deliver events to
        // the onEventMainThread methods; onDestroy undoes it.
        AppService.getsBus().register(this);
        //设置滚动与阻力大小
        esv.setElasticView(null);
        esv.setDamk(10);
        // Loading starts only after the views are bound, because the answer arrives in
        // showUserInfo, which writes straight into those views.
        mPresenter.loadUserInfo();
    }

    @Override
    protected UsrMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected UsrPresenter obtainPresenter() {
        // The presenter is stored in mPresenter as well as returned, and initViews calls
        // loadUserInfo through that field.
        mPresenter = new UsrPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(rootView, tip);
    }

    @Override
    public boolean isClickable() {
        // The flag lives in the base fragment; these two methods expose it to the presenter
        // through the view interface.
        return mClickable;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    @Override
    public void showUserInfo(LoginUserEntity user) {
        // userInfo is set first, so the click handlers can pass the user on even if a later line
        // here fails.
        this.userInfo = user;
        //加载头像
        Glide.with(getActivity()).load(user.getAvatar()).into(profileImage);
        //设置用户名称
        if (StringUtils.isBlank(user.getNickname())) {
            userName.setText("没有设置名称");
        } else {
            userName.setText(user.getNickname());
        }
        //用户账号
        userId.setText("ID:" + user.getCode());
        //若用户已经验证成为老师资质
        if (1 == user.getConfirm()) {
            rlApply.setVisibility(View.GONE);
            rlCourseManager.setVisibility(View.VISIBLE);
            rlTeacherInfo.setVisibility(View.VISIBLE);
            rlClassHistory.setVisibility(View.VISIBLE);
            line_teacher_1.setVisibility(View.VISIBLE);
            line_teacher_2.setVisibility(View.VISIBLE);
            rl_line.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each field of the event is applied only when it is not blank, so an event that carries only
     * a new nickname leaves the avatar as it is.
     */
    public void onEventMainThread(ModifyEvent avatarEvent) {
        if (!StringUtils.isBlank(avatarEvent.getAvater())) {
            Glide.with(getContext()).load(avatarEvent.getAvater()).into(profileImage);
        }
        //更改用户昵称
        if (!StringUtils.isBlank(avatarEvent.getNickName())) {
            userName.setText(avatarEvent.getNickName());
        }
    }

    public void onEventMainThread(MsgPushEntity event) {
        // Only a push of type 1001 acts; it saves confirm as 1 in preferences and then reveals the
        // same teacher rows that showUserInfo reveals, so the page changes without reloading the
        // user.
        if (1001 == event.getType()) {
            AppService.getsPreferencesHelper().saveConfig("confirm", 1);
            rlApply.setVisibility(View.GONE);
            rlCourseManager.setVisibility(View.VISIBLE);
            rlTeacherInfo.setVisibility(View.VISIBLE);
            rlClassHistory.setVisibility(View.VISIBLE);
            line_teacher_1.setVisibility(View.VISIBLE);
            line_teacher_2.setVisibility(View.VISIBLE);
            rl_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering comes before super.onDestroy so that no event reaches this fragment after
        // it is torn down.
        AppService.getsBus().unregister(this);
        super.onDestroy();
    }
}
