/*
 * Collects a loan application (name, phone, job, city, age, working years and two ID card photos)
 * into one ApplyEntity and hands it to ApplyPresenter. The city dialog and the pickers report back
 * through callbacks that fill both the on-screen labels and applyEntity. Each photo goes from
 * camera or album through cropping to onActivityResult, which starts the upload and shows a
 * preview. The upload results arrive later as IDCardEvent on the event bus. readyToApply submits
 * only when both previews are shown, both upload results are present and all fields pass the
 * checks.
 */
package com.milavan.daimaniu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.IDCardEvent;
import com.milavan.daimaniu.model.bean.ApplyEntity;
import com.milavan.daimaniu.model.bean.LoginUserEntity;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.ApplyMvpView;
import com.milavan.daimaniu.ui.presenter.ApplyPresenter;
import com.milavan.daimaniu.ui.weidget.CityChooserDialog;
import com.milavan.daimaniu.ui.weidget.PopYearCounter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.ui.weidget.TakePhotoPopWin;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.CropImageUtil;
import com.milavan.daimaniu.util.DateFormatter;
import com.milavan.daimaniu.util.SnackUtil;
import com.milavan.daimaniu.util.StringUtils;

public class ApplyActivity extends BaseActivity<ApplyMvpView, ApplyPresenter> implements ApplyMvpView {

    @Bind(R.id.complete)
    TextView complete;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.yourCity)
    TextView yourCity;
    @Bind(R.id.rl_city)
    RelativeLayout rlCity;
    @Bind(R.id.age)
    TextView age;
    @Bind(R.id.rl_age)
    RelativeLayout rlAge;
    @Bind(R.id.rl_IDCardFrontage)
    RelativeLayout rlIDCardFrontage;
    @Bind(R.id.iv_IDCardFrontage)
    ImageView ivIDCardFrontage;
    @Bind(R.id.rl_IDCardBackground)
    RelativeLayout rlIDCardBackground;
    @Bind(R.id.iv_IDCardBackground)
    ImageView ivIDCardBackground;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    @Bind(R.id.jobYear)
    EditText jobYear;
    @Bind(R.id.rl_jobYear)
    RelativeLayout rlJobYear;
    @Bind(R.id.me_userName)
    MaterialEditText meUserName;
    @Bind(R.id.me_userPhone)
    MaterialEditText meUserPhone;
    @Bind(R.id.me_userJob)
    MaterialEditText meUserJob;
    @Bind(R.id.ll_hint)
    LinearLayout llHint;
    @Bind(R.id.nestScrollView)
    NestedScrollView nestScrollView;
    private CropImageUtil cropImageUtil;
    /**
     * 0 means the front side and 1 the back side. It is set before the photo popup opens, then
     * read in onActivityResult to pick the preview and tag the upload; it stays -1 until either
     * row is tapped.
     */
    private int IdcardFlag = -1;//身份证标志
    /**
     * 0 makes the date picker callback write the age; setJobYear sets it to 1.
     */
    private int timeFlag = -1;//时间标志
    private LoginUserEntity loginUserEntity;

    private PopYearCounter popYearCounter;
    private CityChooserDialog cityChooserDialog;
    private TakePhotoPopWin takePhotoPopWin;
    private String mCurrentProviceName;
    private String mCurrentCityName;
    private String mCurrentDistrictName = "";
    private String mCurrentZipCode = "";
    private DatePickerPopWin datePickerPopWin;
    private String rootPath;
    private String path;
    /**
     * Expects msg.obj as a comma-separated string with at least four parts: province, city,
     * district and zip code. Fewer parts throw ArrayIndexOutOfBoundsException. For "P,C,D,Z" the
     * label shows "P C", while "P,P,D,Z" shows just "P".
     */
    private Handler addressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            String[] info = ((String) msg.obj).split(",");
            mCurrentProviceName = info[0];
            mCurrentCityName = info[1];
            mCurrentDistrictName = info[2];
            mCurrentZipCode = info[3];
            applyEntity.setCity(mCurrentCityName);
            applyEntity.setProvince(mCurrentProviceName);
            if (!StringUtils.equals(mCurrentCityName, mCurrentProviceName)) {
                yourCity.setText(mCurrentProviceName + " " + mCurrentCityName);
            } else {
                yourCity.setText(mCurrentProviceName);
            }
        }
    };
    /**
     * Declared after addressHandler, but the handler only reads it when a message arrives, by
     * which point it is initialized.
     */
    private ApplyEntity applyEntity = new ApplyEntity();



    /**
     * Computed once when the activity is constructed, then used as the date picker's initial
     * selection.
     */
    private String mDateToday = DateFormatter.formatDate("yyyy-MM-dd");

    @OnClick(R.id.rl_city)
    void setYourCity() {
        // Reuses the dialog across taps and builds it here only if initViews has not already done
        // so.
        if (cityChooserDialog == null) {
            cityChooserDialog = new CityChooserDialog(ApplyActivity.this, R.style.dialog);
            cityChooserDialog.setmHandler(addressHandler);
        }
        cityChooserDialog.showChooser();
    }

    @OnClick(R.id.rl_IDCardFrontage)
    void setRlIDCardFrontage() {
        // Must be set before the popup opens, because the crop result that comes back later relies
        // on it to know the side.
        IdcardFlag = 0;
        takePhotoPopWin.showAtLocation(swipBackLayout, Gravity.CENTER, 0, 0);
    }

    @OnClick(R.id.rl_IDCardBackground)
    void setRlIDCardBackground() {
        IdcardFlag = 1;
        takePhotoPopWin.showAtLocation(swipBackLayout, Gravity.CENTER, 0, 0);
    }

    @OnClick(R.id.rl_age)
    void setAge() {
        timeFlag = 0;
        datePickerPopWin.showPopWin(this);
    }

    @OnClick(R.id.rl_jobYear)
    void setJobYear() {
        // The year counter's own listener writes the value, so this flag does not affect what the
        // counter stores.
        timeFlag = 1;
        popYearCounter.showPopWin(this);
    }


    @OnClick(R.id.complete)
    void setComplete() {
        readyToApply();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply;
    }

    @Override
    protected void initViews() {
        // Registers for IDCardEvent delivery to onEventMainThread; onDestroy removes the
        // registration.
        AppService.getsBus().register(this);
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
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // afterApply stores 2 under "confirm" after a successful submission. On a later visit the
        // form is hidden, the hint is shown and submit is disabled, and the cropper, pickers and
        // photo popup are not created.
        int confirm = AppService.getsPreferencesHelper().getIntConfig("confirm");
        if (2 == confirm) {
            llHint.setVisibility(View.VISIBLE);
            nestScrollView.setVisibility(View.GONE);
            complete.setTextColor(getResources().getColor(R.color.green_dark));
            complete.setClickable(false);
        } else {
            // An 8:5 crop matches the 640x400 output, since 640/400 = 1.6 = 8/5.
            cropImageUtil = new CropImageUtil(this);
            cropImageUtil.setAspectX(8);
            cropImageUtil.setAspectY(5);
            cropImageUtil.setOutputX(640);
            cropImageUtil.setOutputY(400);

            cityChooserDialog = new CityChooserDialog(ApplyActivity.this, R.style.dialog);
            cityChooserDialog.setmHandler(addressHandler);

            initDatePicker();
            initYearCounter();

            rootPath = Environment.getExternalStorageDirectory().getPath();

            // Requires the launching intent to carry a serializable LoginUserEntity under
            // "userInfo". With no extras, getExtras() returns null and this line throws.
            loginUserEntity = (LoginUserEntity) getIntent().getExtras().getSerializable("userInfo");
            initShow(loginUserEntity);

            takePhotoPopWin = new TakePhotoPopWin(this, ApplyActivity.this);
        }


    }

    /***
     * 显示时间
     */
    private void initDatePicker() {
        // The picked date is reduced to a year count by DateFormatter.getYear. With timeFlag 0 it
        // is shown with the "岁" suffix and stored as the age.
        DatePickerPopWin.Builder builder = new DatePickerPopWin.Builder(this, new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                int years = DateFormatter.getYear(dateDesc);
                if (timeFlag == 0) {
                    age.setText(years + "岁");
                    applyEntity.setAge(years);
                } else if (1 == timeFlag) {
                    jobYear.setText(years + "年");
                    applyEntity.setJobYear(years + "年");
                }
            }
        }).colorConfirm(Color.parseColor("#448AFF"));
        // Years range from 1950 to 2050. The day column is hidden, so only year and month are
        // chosen, starting from today.
        datePickerPopWin = builder.minYear(1950).maxYear(2050).build();
        datePickerPopWin.confirmBtn.setText("确认");
        datePickerPopWin.cancelBtn.setText("取消");
        datePickerPopWin.dayLoopView.setVisibility(View.GONE);
        datePickerPopWin.setSelectedDate(mDateToday);
    }

    private void initYearCounter() {

        // The counter's content string goes unchanged into both the label and applyEntity.
        PopYearCounter.Builder builderCounter = new PopYearCounter.Builder(this, new PopYearCounter.OnPickedListener() {
            @Override
            public void onPickCompleted(int choose, String content) {
                jobYear.setText(content);
                applyEntity.setJobYear(content);
            }
        }).colorConfirm(Color.parseColor("#448AFF"));
        popYearCounter = builderCounter.build();
        popYearCounter.confirmBtn.setText("确认");
        popYearCounter.cancelBtn.setText("取消");
    }

    @Override
    protected ApplyMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected ApplyPresenter obtainPresenter() {
        // mPresenter is assigned here because the other methods call it through that field.
        mPresenter = new ApplyPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(swipBackLayout, tip);
    }

    @Override
    public boolean isClickable() {
        // mClickable is inherited from BaseActivity; these two methods expose it through the view
        // interface.
        return mClickable;
    }

    @Override
    public void setClickable(boolean flag) {
        mClickable = flag;
    }

    /**
     * Handles the photo popup's two buttons. Both paths return through onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take_photo:
                cropImageUtil.openCamera();
                break;
            case R.id.btn_pick_photo:
                cropImageUtil.openAlbums();
                break;
        }
    }

    @Override
    public void initShow(LoginUserEntity userEntity) {
        // Uses the same rule as addressHandler: the province is shown alone when it equals the
        // city. This pre-fills the city from the logged-in user.
        if (!StringUtils.equals(userEntity.getProvince(), userEntity.getCity())) {
            yourCity.setText(userEntity.getProvince() + " " + userEntity.getCity());
        } else {
            yourCity.setText(userEntity.getCity());
        }
        applyEntity.setCity(userEntity.getCity());
        applyEntity.setProvince(userEntity.getProvince());
    }

    @Override
    public void readyToApply() {
        applyEntity.setName(meUserName.getText().toString().trim());
        applyEntity.setPhone(meUserPhone.getText().toString().trim());
        applyEntity.setJob(meUserJob.getText().toString().trim());
        // The previews become visible only after a successful crop, so a hidden preview means that
        // side was never picked.
        if (View.GONE == ivIDCardFrontage.getVisibility()) {
            showTipMessage("请上传身份证(正面)");
        } else if (View.GONE == ivIDCardBackground.getVisibility()) {
            showTipMessage("请上传身份证(背面)");
        } else {
            if (applyEntity.getProvince() != null && applyEntity.getCity() != null) {
                // cer and cerBack are filled only by IDCardEvent after an upload finishes, so this
                // check waits for both uploads.
                if (applyEntity.getCer() != null && applyEntity.getCerBack() != null) {
                    if (StringUtils.isBlank(applyEntity.getName())) {
                        showTipMessage("请输入姓名");
                    } else if (StringUtils.isBlank(applyEntity.getPhone())) {
                        showTipMessage("请输入手机号");
                    } else if (!CommonUtil.isPhoneNumber(applyEntity.getPhone())) {
                        showTipMessage("手机号格式有误");
                    } else if (applyEntity.getAge() == 0) {
                        showTipMessage("请完善出生年月");
                    } else {
                        if (StringUtils.isBlank(applyEntity.getJobYear())) {
                            showTipMessage("请完善工作年限信息");
                        } else {
                            mPresenter.apply(applyEntity);
                        }

                    }
                } else {
                    showTipMessage("照片正在上传中,稍后再试");
                }
            } else {
                showTipMessage("请设置所在城市");
            }
        }
    }

    @Override
    public void afterApply() {
        showTipMessage("提交成功,等待审核");
        // Saving 2 makes the next initViews show the hint instead of the form.
        AppService.getsPreferencesHelper().saveConfig("confirm", 2);
        // The 600 ms delay gives the success message a moment on screen before the activity
        // closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 600);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo popup is closed for every result, including cancellations.
        if (takePhotoPopWin.isShowing()) {
            takePhotoPopWin.dismiss();
        }
        if (Activity.RESULT_OK == resultCode) {
            // onResult runs for every request code, so the camera and album steps can pass on to
            // cropping. Only the final crop result uploads and shows a preview.
            Bitmap bitmap = cropImageUtil.onResult(requestCode, resultCode, data);
            if (requestCode == CropImageUtil.REQUEST_CROP) {
                Uri uri = cropImageUtil.getUri();

                path = CommonUtil.getPath(this, uri);

                // The upload is tagged with the side. Any flag other than 0 fills the back
                // preview.
                mPresenter.tokenAndUpload(path, IdcardFlag);
                if (IdcardFlag == 0) {
                    ivIDCardFrontage.setVisibility(View.VISIBLE);
                    ivIDCardFrontage.setImageBitmap(bitmap);
                } else {
                    ivIDCardBackground.setVisibility(View.VISIBLE);
                    ivIDCardBackground.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * Each event fills one side. If an event carries both values, only cer is taken.
     */
    public void onEventMainThread(IDCardEvent idCardEvent) {
        if (idCardEvent.getCer() != null) {
            applyEntity.setCer(idCardEvent.getCer());
        } else if (idCardEvent.getCerBack() != null) {
            applyEntity.setCerBack(idCardEvent.getCerBack());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no further IDCardEvent reaches the destroyed
        // activity.
        AppService.getsBus().unregister(this);
        super.onDestroy();
    }
}
