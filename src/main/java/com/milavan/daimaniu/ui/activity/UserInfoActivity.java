/*
 * Shows a user profile taken from the "userInfo" intent extra and lets each row be edited, keeping
 * one LoginUserEntity and one ModifyEvent as shared state. Nickname, phone, gender and job rows
 * open separate screens carrying the current value. UserInfoEvent updates arrive in
 * onEventMainThread, which patches the entity, the label and the ModifyEvent, then saves through
 * the presenter and reposts the event. The address row goes through CityChooserDialog, whose
 * comma-separated reply is parsed in addressHandler. The avatar row opens a camera/album popup,
 * and a finished crop is shown and uploaded from onActivityResult. The click handlers, the address
 * handler and the event method all rely on the state that initViews sets up.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.ModifyEvent;
import com.milavan.daimaniu.event.UserInfoEvent;
import com.milavan.daimaniu.model.bean.LoginUserEntity;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.UserInfoMvpView;
import com.milavan.daimaniu.ui.presenter.UserInfoPresenter;
import com.milavan.daimaniu.ui.weidget.CityChooserDialog;
import com.milavan.daimaniu.ui.weidget.ElasticScrollView;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.ui.weidget.TakePhotoPopWin;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.CropImageUtil;
import com.milavan.daimaniu.util.SnackUtil;
import com.milavan.daimaniu.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity extends BaseActivity<UserInfoMvpView, UserInfoPresenter> implements UserInfoMvpView {

    /**
     * Filled by the binder's bind and cleared by its unbind; they are null outside that window.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;

    @Bind(R.id.profile_image)
    CircleImageView profileImage;
    @Bind(R.id.rl_avater)
    RelativeLayout rlAvater;
    @Bind(R.id.nickName)
    TextView nickName;
    @Bind(R.id.rl_nickName)
    RelativeLayout rlNickName;
    @Bind(R.id.gender)
    TextView gender;
    @Bind(R.id.rl_gender)
    RelativeLayout rlGender;
    @Bind(R.id.phoneNumber)
    TextView phoneNumber;
    @Bind(R.id.rl_phoneNumber)
    RelativeLayout rlPhoneNumber;
    @Bind(R.id.job)
    TextView job;
    @Bind(R.id.rl_job)
    RelativeLayout rlJob;
    @Bind(R.id.currentAddress)
    TextView currentAddress;
    @Bind(R.id.rl_currentAddress)
    RelativeLayout rlCurrentAddress;
    @Bind(R.id.esv)
    ElasticScrollView esv;

    /**
     * Set only from the cropped image's Uri in onActivityResult and handed to tokenAndUpload.
     */
    private String path;
    private CropImageUtil cropImageUtil;
    private TakePhotoPopWin takePhotoPopWin;
    private CityChooserDialog cityChooserDialog;
    /**
     * Loaded in initViews, then mutated in place by addressHandler and onEventMainThread; each
     * edit sends the whole object to modifyUserInfo.
     */
    private LoginUserEntity userEntity;
    /**
     * A single instance is reused for every edit, so values set by earlier edits stay in it and go
     * out again with each later post.
     */
    private ModifyEvent event = new ModifyEvent();

    private String mCurrentProviceName;
    private String mCurrentCityName;
    private String mCurrentDistrictName = "";
    private String mCurrentZipCode = "";

    /**
     * Expects msg.obj to be a String with at least four comma-separated parts; anything else
     * throws here. For "P,C,D,Z" the province is P and the city is C; only those two are written
     * into userEntity, saved and shown. The city alone goes into the posted event. The handler is
     * bound to the looper of the thread that constructs the activity.
     */
    private Handler addressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String[] info = ((String) msg.obj).split(",");
            mCurrentProviceName = info[0];
            mCurrentCityName = info[1];
            mCurrentDistrictName = info[2];
            mCurrentZipCode = info[3];
            userEntity.setProvince(mCurrentProviceName);
            userEntity.setCity(mCurrentCityName);
            // Avoids printing the same name twice: for "X,X,D,Z" the label shows "X", and for
            // "P,C,D,Z" it shows "P C".
            if (!mCurrentCityName.equals(mCurrentProviceName)) {
                currentAddress.setText(mCurrentProviceName + " " + mCurrentCityName);
            } else {
                currentAddress.setText(mCurrentProviceName);
            }

            mPresenter.modifyUserInfo(userEntity);
            event.setCity(mCurrentCityName);
            AppService.getsBus().post(event);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initViews() {
        // Registration lets onEventMainThread receive updates; it is paired with the unregister in
        // onDestroy.
        AppService.getsBus().register(this);
        cropImageUtil = new CropImageUtil(this);
        // A 1:1 crop aspect with a 120 by 120 output gives a square avatar image.
        cropImageUtil.setAspectX(1);
        cropImageUtil.setAspectY(1);
        cropImageUtil.setOutputY(120);
        cropImageUtil.setOutputX(120);

        esv.setElasticView(null);
        esv.setDamk(10f);
        // Swiping back and tapping the toolbar arrow both end in onBackPressed, so the two exits
        // behave the same.
        swipBackLayout.setCallBack(new SwipeBackLayout.CallBack() {
            @Override
            public void onFinish() {
                onBackPressed();
            }
        });
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Requires the launching intent to carry extras; if the "userInfo" entry is absent this
        // gives null, which showUserInfo reports with a tip.
        userEntity = (LoginUserEntity)getIntent().getExtras().getSerializable("userInfo");
        showUserInfo(userEntity);
        // setAvater and onActivityResult use the popup, so it has to exist before either runs.
        initPhotoPopWin();
    }

    @OnClick(R.id.rl_avater)
    void setAvater() {
        takePhotoPopWin.showAtLocation(swipBackLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The current nickname is passed as "nickname". The scale-up animation grows from the row's
     * centre at zero size: for a 600 by 120 row it starts at (300, 60). The screen is started with
     * startActivity rather than for a result, so onActivityResult never sees its outcome.
     */
    @OnClick(R.id.rl_nickName)
    void setNickName() {
        Intent intent = new Intent(this, NicknameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("nickname",userEntity.getNickname());
        intent.putExtras(bundle);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(rlNickName,
                rlNickName.getWidth()/2,rlNickName.getHeight()/2,0,0);
        ActivityCompat.startActivity(this,intent,options.toBundle());
    }

    @OnClick(R.id.rl_phoneNumber)
    void setPhoneNumber() {
        Intent intent = new Intent(this, PhoneModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber",userEntity.getPhone());
        intent.putExtras(bundle);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(rlPhoneNumber,
                rlPhoneNumber.getWidth()/2,rlPhoneNumber.getHeight()/2,0,0);
        ActivityCompat.startActivity(this,intent,options.toBundle());
    }

    @OnClick(R.id.rl_gender)
    void setGender() {
        Intent intent = new Intent(this, GenderActivity.class);
        Bundle bundle = new Bundle();
        // Passes gender as the int code that showUserInfo maps to labels, not as the displayed
        // text.
        bundle.putInt("gender",userEntity.getGender());
        intent.putExtras(bundle);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(rlGender,
                rlGender.getWidth()/2,rlGender.getHeight()/2,0,0);
        ActivityCompat.startActivity(this,intent,options.toBundle());
    }

    @OnClick(R.id.rl_job)
    void setJob() {
        Intent intent = new Intent(this, JobActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("job",userEntity.getJob());
        intent.putExtras(bundle);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(rlJob,
                rlJob.getWidth()/2,rlJob.getHeight()/2,0,0);
        ActivityCompat.startActivity(this,intent,options.toBundle());
    }

    /**
     * The dialog is built on the first tap and reused afterwards; the handler is attached only at
     * creation, and the choice comes back through addressHandler.
     */
    @OnClick(R.id.rl_currentAddress)
    void setAddress() {
        if(cityChooserDialog == null) {
            cityChooserDialog = new CityChooserDialog(this, R.style.dialog);
            cityChooserDialog.setmHandler(addressHandler);
        }
        cityChooserDialog.showChooser();
    }

    @Override
    protected UserInfoMvpView obtainMvpView() {
        return this;
    }

    /**
     * Also stores the presenter in mPresenter, which the handler, onActivityResult and
     * onEventMainThread call.
     */
    @Override
    protected UserInfoPresenter obtainPresenter() {
        mPresenter = new UserInfoPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(swipBackLayout, tip);
    }

    @Override
    public boolean isClickable() {
        return mClickable;
    }

    @Override
    public void setClickable(boolean flag) {
        mClickable = flag;
    }

    /**
     * Row clicks reach the methods wired by the binder, not this method.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * A null user only shows a tip. Blank nickname and job get a placeholder, while a blank phone
     * or avatar leaves the layout's default in place. Unlike addressHandler, this always shows
     * "province city", even when the two are equal.
     */
    @Override
    public void showUserInfo(LoginUserEntity user) {
        if(user == null) {
            showTipMessage("数据异常");
        } else {
            if (!StringUtils.isBlank(user.getAvatar())) {
                Glide.with(this)
                        .load(user.getAvatar())
                        .into(profileImage);
            }

            if (!StringUtils.isBlank(user.getNickname())) {
                nickName.setText(user.getNickname());
            } else {
                nickName.setText("未填写");
            }

            // Codes 0, 1 and 2 map to three labels; any other code leaves the gender text as the
            // layout set it.
            switch (user.getGender()) {
                case 0:
                    gender.setText("保密");
                    break;
                case 1:
                    gender.setText("女");
                    break;
                case 2:
                    gender.setText("男");
                    break;
                default:
                    break;
            }

            if (!StringUtils.isBlank(user.getPhone())) {
                phoneNumber.setText(user.getPhone());
            }

            if (!StringUtils.isBlank(user.getJob())) {
                job.setText(user.getJob());
            } else {
                job.setText("未填写");
            }

            // Both parts are needed: a province without a city shows the placeholder.
            if (!StringUtils.isBlank(user.getProvince()) && !StringUtils.isBlank(user.getCity())) {
                currentAddress.setText(user.getProvince() + " " + user.getCity());
            } else {
                currentAddress.setText("未填写");
            }
        }
    }

    @Override
    protected void onDestroy() {
        AppService.getsBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The popup is dismissed on every returning result, including a cancelled one.
        if(takePhotoPopWin.isShowing()) {
            takePhotoPopWin.dismiss();
        }

        if (RESULT_OK == resultCode) {
            // Every successful result passes through cropImageUtil, but only the crop result is
            // shown and uploaded.
            Bitmap bitmap = cropImageUtil.onResult(requestCode, resultCode, data);
            // the result of the crop step
            if (requestCode == CropImageUtil.REQUEST_CROP) {
                profileImage.setImageBitmap(bitmap);
                Uri uri = cropImageUtil.getUri();
                // If the crop has no Uri, the bitmap is still shown but nothing is uploaded.
                if(uri != null) {
                    path = CommonUtil.getPath(UserInfoActivity.this, uri);
                    mPresenter.tokenAndUpload(path);
                }
            }
        }
    }

    private void initPhotoPopWin() {
        takePhotoPopWin = new TakePhotoPopWin(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two popup buttons act; any other id is ignored.
                switch (v.getId()) {
                    case R.id.btn_take_photo:
                        cropImageUtil.openCamera();
                        break;
                    case R.id.btn_pick_photo:
                        cropImageUtil.openAlbums();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Only the first non-null field is applied, checked in the order nickname, phone, job, avatar.
     * An event with both a nickname and a job updates only the nickname. When all four are null,
     * the event is treated as a gender change. The avatar branch leaves profileImage unchanged,
     * since the crop path already set it. Every branch ends with a save and a post of the shared
     * event.
     */
    public void onEventMainThread(UserInfoEvent userInfoEvent) {
        if(userInfoEvent.getNickname() != null) {
            userEntity.setNickname(userInfoEvent.getNickname());
            nickName.setText(userInfoEvent.getNickname());
            event.setNickName(userInfoEvent.getNickname());
        } else if(userInfoEvent.getPhoneNumber() != null) {
            userEntity.setPhone(userInfoEvent.getPhoneNumber());
            phoneNumber.setText(userInfoEvent.getPhoneNumber());
            event.setPhone(userInfoEvent.getPhoneNumber());
        } else if(userInfoEvent.getJob() != null) {
            userEntity.setJob(userInfoEvent.getJob());
            job.setText(userInfoEvent.getJob());
            event.setJob(userInfoEvent.getJob());
        } else if(userInfoEvent.getAvater() != null) {
            userEntity.setAvatar(userInfoEvent.getAvater());
            event.setAvater(userInfoEvent.getAvater());
        } else {
            userEntity.setGender(userInfoEvent.getGender());
            event.setGender(userInfoEvent.getGender());
            switch (userInfoEvent.getGender()) {
                case 0:
                    gender.setText("保密");
                    break;
                case 1:
                    gender.setText("女");
                    break;
                case 2:
                    gender.setText("男");
                    break;
                default:
                    break;
            }
        }
        mPresenter.modifyUserInfo(userEntity);
        AppService.getsBus().post(event);
    }
}
