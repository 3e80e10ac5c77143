/*
 * Collects a new course offer into one OfferCourseEntity and submits it through the presenter when
 * the complete button is tapped. Picker and city dialog callbacks, built in initViews, write into
 * offerEntity and the matching label as the user goes, so the entity fills in step by step. The
 * date picker and the two-choice picker each serve two rows, and timeFlag or supportFlag, set by
 * the row tap just before showing, tells the callback which field to fill. Covers arrive from
 * CoverActivity through onActivityResult, and onClick joins the selected ones and reads the text
 * fields before submitting.
 */
package com.milavan.daimaniu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.AddCoverEvent;
import com.milavan.daimaniu.model.bean.CoverEntity;
import com.milavan.daimaniu.model.bean.OfferCourseEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.CoverChoosedAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.OfferCourseMvpView;
import com.milavan.daimaniu.ui.presenter.OfferCoursePresenter;
import com.milavan.daimaniu.ui.weidget.CityChooserDialog;
import com.milavan.daimaniu.ui.weidget.DateTimePickerPopWin;
import com.milavan.daimaniu.ui.weidget.ElasticScrollView;
import com.milavan.daimaniu.ui.weidget.HoursPickerPopWin;
import com.milavan.daimaniu.ui.weidget.RangePickerPopWin;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.ui.weidget.TwoPickerPopWin;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.DateFormatter;
import com.milavan.daimaniu.util.SnackUtil;
import com.milavan.daimaniu.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OfferCourseMvpView itself, so showTipMessage, isClickable and setClickable are the
 * calls the view contract exposes. The bound fields below must stay non-private so the ButterKnife
 * binder can assign them.
 */
public class OfferCourseActivity extends BaseActivity<OfferCourseMvpView, OfferCoursePresenter>
        implements OfferCourseMvpView {

    @Bind(R.id.complete)
    TextView complete;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.courseName)
    EditText courseName;
    @Bind(R.id.rl_courseName)
    RelativeLayout rlCourseName;
    //课程起始时间
    @Bind(R.id.tv_courseTime)
    TextView tvCourseTime;
    @Bind(R.id.rl_courseTime)
    RelativeLayout rlCourseTime;
    //课程截止报名时间
    @Bind(R.id.tv_deadTime)
    TextView tvDeadTime;
    @Bind(R.id.rl_deadTime)
    RelativeLayout rlDeadTime;

    @Bind(R.id.coursePrice)
    EditText coursePrice;
    @Bind(R.id.rl_coursePrice)
    RelativeLayout rlCoursePrice;

    //课时时间，即总时长
    @Bind(R.id.tv_totalTime)
    TextView tvTotalTime;
    @Bind(R.id.rl_totalTime)
    RelativeLayout rlTotalTime;

    //课程地址
    @Bind(R.id.tv_courseAddress)
    TextView tvCourseAddress;
    @Bind(R.id.rl_courseAddress)
    RelativeLayout rlCourseAddress;
    @Bind(R.id.detailAddress)
    EditText detailAddress;
    @Bind(R.id.rl_detailAddress)
    RelativeLayout rlDetailAddress;
    //学生范围
    @Bind(R.id.tv_studentRange)
    TextView tvStudentRange;
    @Bind(R.id.rl_studentRange)
    RelativeLayout rlStudentRange;
    //提供课件
    @Bind(R.id.tv_courseDoc)
    TextView tvCourseDoc;
    @Bind(R.id.rl_courseDoc)
    RelativeLayout rlCourseDoc;
    //提供demo
    @Bind(R.id.tv_courseDemo)
    TextView tvCourseDemo;
    @Bind(R.id.rl_courseDemo)
    RelativeLayout rlCourseDemo;
    //课程简介
    @Bind(R.id.courseIntro)
    EditText courseIntro;

    @Bind(R.id.esv)
    ElasticScrollView esv;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;

    @Bind(R.id.courseCovers)
    RecyclerView courseCovers;

    private DateTimePickerPopWin dateTimePickerPopWin;
    private RangePickerPopWin rangePickerPopWin;
    private TwoPickerPopWin twoPickerPopWin;
    //时长选择器
    private HoursPickerPopWin hoursPickerPopWin;

    private String mCurrentProviceName;
    private String mCurrentCityName;
    private String mCurrentDistrictName = "";
    private String mCurrentZipCode = "";

    /**
     * timeFlag picks which date the shared date picker fills: 0 means start time, and any other
     * value means deadline. supportFlag picks doc when 0 and demo otherwise for the two-choice
     * picker. Each flag is set by the row tap right before the picker is shown and read only in
     * its callback.
     */
    private int timeFlag, supportFlag;
    //城市选择Handler
    private Handler addressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String str = (String) msg.obj;
            String[] info = str.split(",");
            mCurrentProviceName = info[0];
            mCurrentCityName = info[1];
            mCurrentDistrictName = info[2];
            mCurrentZipCode = info[3];
            offerEntity.setProvince(mCurrentProviceName);
            offerEntity.setCity(mCurrentCityName);
            offerEntity.setArea(mCurrentDistrictName);
            if (!StringUtils.equals(mCurrentCityName, mCurrentProviceName)) {
                tvCourseAddress.setText(mCurrentProviceName + " " + mCurrentCityName + " " +
                        mCurrentDistrictName);
            } else {
                tvCourseAddress.setText(mCurrentProviceName + " " + mCurrentDistrictName);
            }
        }
    };

    private CityChooserDialog cityChooserDialog;

    /**
     * Fixed when the activity object is created, and used once in initDateTimePicker to preselect
     * today's date.
     */
    private String mDateToday = DateFormatter.formatDate("yyyy-MM-dd");

    private CoverChoosedAdapter choosedAdapter;
    /**
     * Cover tiles for the grid. Picked images come first, and the unselected placeholder added in
     * initViews stays last.
     */
    private List<CoverEntity> chooseList = new ArrayList<CoverEntity>();

    /**
     * offer entity
     */
    private OfferCourseEntity offerEntity = new OfferCourseEntity();
    /**
     * Holds the last student range after ordering, so minNum is never above maxNum; both stay 0
     * until a range is picked.
     */
    private int minNum = 0;
    private int maxNum = 0;

    /**
     * The row taps for name, detail address and price only hand their EditText to
     * CommonUtil.readyToEdit. Name and detail address pass an extra 1 that price does not.
     */
    @OnClick(R.id.rl_courseName)
    void setCourseName() {
        CommonUtil.readyToEdit(courseName, 1);
    }

    @OnClick(R.id.rl_detailAddress)
    void setDetailAddress() {
        CommonUtil.readyToEdit(detailAddress, 1);
    }

    @OnClick(R.id.rl_coursePrice)
    void setCoursePrice() {
        CommonUtil.readyToEdit(coursePrice);
    }

    /**
     * timeFlag must be set before showPopWin, because the shared picker's callback reads it only
     * when a date is confirmed.
     */
    @OnClick(R.id.rl_courseTime)
    void setCourseTime() {
        timeFlag = 0;
        dateTimePickerPopWin.showPopWin(this);
    }

    @OnClick(R.id.rl_deadTime)
    void setDeadTime() {
        timeFlag = 1;
        dateTimePickerPopWin.showPopWin(this);
    }

    /**
     * The chosen address comes back later through addressHandler, not from this call.
     */
    @OnClick(R.id.rl_courseAddress)
    void setAddress() {
        cityChooserDialog.showChooser();
    }

    @OnClick(R.id.rl_studentRange)
    void setRange() {
        rangePickerPopWin.showPopWin(this);
    }

    @OnClick(R.id.rl_courseDoc)
    void setDoc() {
        supportFlag = 0;
        twoPickerPopWin.showPopWin(this);
    }

    @OnClick(R.id.rl_courseDemo)
    void setDemo() {
        supportFlag = 1;
        twoPickerPopWin.showPopWin(this);
    }

    @OnClick(R.id.rl_totalTime)
    void setTotalTime() {
        hoursPickerPopWin.showPopWin(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_offercourse;
    }

    @Override
    protected void initViews() {
        // Pairs with the unregister in onDestroy; the add tile's AddCoverEvent reaches this screen
        // only while registered.
        AppService.getsBus().register(this);
        // uid is read from stored preferences under the uid key and set once, and every submission
        // from this screen reuses it.
        offerEntity.setUid(AppService.getsPreferencesHelper().getIntConfig("uid"));
        //禁用弹性布局
        esv.setElasticView(null);
        esv.setDamk(10.0F);
        swipBackLayout.setCallBack(new SwipeBackLayout.CallBack() {
            @Override
            public void onFinish() {
                onBackPressed();
            }
        });

        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The complete button is wired here rather than by the binder, so taps on it go to this
        // activity's onClick.
        complete.setOnClickListener(this);

        // The city dialog and all four pickers are built here, before any row can be tapped. The
        // row handlers call showPopWin or showChooser on these fields and would hit null if
        // initViews had not run.
        cityChooserDialog = new CityChooserDialog(this, R.style.dialog);
        cityChooserDialog.setmHandler(addressHandler);

        initDateTimePicker();
        initRangePicker();
        initTwoPicker();
        initDuringPicker();

        // Four columns match the four-cover limit, so a full set fits one row.
        GridLayoutManager layoutManager = new GridLayoutManager(courseCovers.getContext(), 4);
        courseCovers.setLayoutManager(layoutManager);

        // The first tile is the placeholder, built from the default image resource id as a string
        // and marked unselected, so onClick never puts it into the cover list.
        CoverEntity header = new CoverEntity(String.valueOf(R.mipmap.bg_default), false);
        chooseList.add(header);

        choosedAdapter = new CoverChoosedAdapter(this, chooseList);
        courseCovers.setAdapter(choosedAdapter);
    }

    /**
     * 时间选择器
     */
    private void initDateTimePicker() {
        dateTimePickerPopWin = new DateTimePickerPopWin.Builder(this,
                new DateTimePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, int hour, int
                            minute, String dateDesc) {
                        DateFormatter.getYear(dateDesc);
                        // The picker shows no year column, so the label carries only month, day,
                        // hour and minute. The entity gets DateFormatter.getTime of the full
                        // dateDesc.
                        if (timeFlag == 0) {
                            offerEntity.setStartTime(DateFormatter.getTime(dateDesc));
                            tvCourseTime.setText(month + "月" + day + "日" + "  " + CommonUtil
                                    .format2LenStr(hour) + ":" + CommonUtil.format2LenStr(minute));
                        } else {
                            offerEntity.setDeadTime(DateFormatter.getTime(dateDesc));
                            tvDeadTime.setText(month + "月" + day + "日" + "  " + CommonUtil
                                    .format2LenStr(hour) + ":" + CommonUtil.format2LenStr(minute));
                        }

                    }
                }).colorCancel(Color.parseColor("#448AFF")).
                colorConfirm(Color.parseColor("#448AFF")).minYear(1950) //min year in loop
                .maxYear(2050) // max year in loop
                .build();
        dateTimePickerPopWin.confirmBtn.setText("确认");
        dateTimePickerPopWin.cancelBtn.setText("取消");
        dateTimePickerPopWin.yearLoopView.setVisibility(View.GONE);
        dateTimePickerPopWin.setSelectedDate(mDateToday);
    }

    /**
     * 课件和demo提供
     */
    private void initTwoPicker() {
        twoPickerPopWin = new TwoPickerPopWin.Builder(this, new TwoPickerPopWin.OnPickedListener() {
            @Override
            public void onPickCompleted(int choose, String content) {
                // choose goes to the entity and content goes to the label, so the text shown and
                // the stored value come from the same pick.
                if (supportFlag == 0) {
                    tvCourseDoc.setText(content);
                    offerEntity.setDoc(choose);
                } else {
                    tvCourseDemo.setText(content);
                    offerEntity.setDemo(choose);
                }
            }
        }).colorCancel(Color.parseColor("#448AFF")).
                colorConfirm(Color.parseColor("#448AFF")).build();
    }

    /**
     * 学生范围限制
     */
    private void initRangePicker() {
        rangePickerPopWin = new RangePickerPopWin.Builder(this, new RangePickerPopWin
                .OnPickedListener() {
            @Override
            public void onPickCompleted(int min, int max) {
                // The picker may return its two ends in either order, and they are sorted here.
                // Picking 30 and 10 stores minNum 10 and maxNum 30 and shows 10-30人.
                if (min <= max) {
                    minNum = min;
                    maxNum = max;
                } else {
                    minNum = max;
                    maxNum = min;
                }
                tvStudentRange.setText(minNum + "-" + maxNum + "人");
                offerEntity.setMaxLimit(maxNum);
                offerEntity.setMinLimit(minNum);
            }
        }).colorCancel(Color.parseColor("#448AFF")).
                colorConfirm(Color.parseColor("#448AFF")).build();
    }

    /**
     * 初始化课程总时间选择器
     */
    private void initDuringPicker() {
        hoursPickerPopWin = new HoursPickerPopWin.Builder(this, new HoursPickerPopWin.OnPickedListener() {
            @Override
            public void onPickCompleted(int hours, int minutes, int during) {
                // Hours are shown only when nonzero: 2 hours 0 minutes reads 2小时0分钟, while 0 hours
                // 45 minutes reads 45分钟. The stored value is the picker's during figure, not these
                // parts.
                if (hours > 0) {
                    tvTotalTime.setText(hours + "小时" + minutes + "分钟");
                } else {
                    tvTotalTime.setText(minutes + "分钟");
                }
                offerEntity.setDuringTime(during);
            }
        }).colorCancel(Color.parseColor("#448AFF")).
                colorConfirm(Color.parseColor("#448AFF")).build();
    }

    @Override
    protected OfferCourseMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected OfferCoursePresenter obtainPresenter() {
        // The presenter is kept in mPresenter so onClick can call offerCourse through it.
        mPresenter = new OfferCoursePresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        // Shown through SnackUtil on swipBackLayout. This screen uses it for the price check, and
        // it is also open to the presenter through the view contract.
        SnackUtil.show(swipBackLayout, tip);
    }

    @Override
    public boolean isClickable() {
        return mClickable;
    }

    @Override
    public void setClickable(boolean flag) {
        this.mClickable = flag;
    }

    @Override
    public void onClick(View v) {
        // Joins the uris of selected tiles with commas and no trailing separator, skipping the
        // unselected placeholder. Two picked covers a and b give a,b, and no picks give an empty
        // string.
        StringBuffer sb = new StringBuffer();
        for (CoverEntity entity : chooseList) {
            if (entity.isSelected()) {
                if (sb.length() == 0) {
                    sb.append(entity.getUri());
                } else {
                    sb.append("," + entity.getUri());
                }
            }
        }
        offerEntity.setCover(sb.toString());

        // The text fields are trimmed and copied into the entity before the price check, so they
        // are stored even when that check returns early.
        String title = courseName.getText().toString().trim();
        offerEntity.setTitle(title);
        String address = detailAddress.getText().toString().trim();
        offerEntity.setAddress(address);
        String info = courseIntro.getText().toString().trim();
        offerEntity.setIntro(info);
        String price = coursePrice.getText().toString().trim();
        // The price field must hold decimal text such as 12.50; empty or other text is asked for.
        try {
            offerEntity.setPrice(new BigDecimal(price));
        } catch (NumberFormatException e) {
            showTipMessage("请输入价格");
            return;
        }

        // Only reached once the price has parsed. The whole entity, including picker values set
        // earlier, goes to the presenter in one call.
        mPresenter.offerCourse(offerEntity);
    }

    /**
     * Receives AddCoverEvent on the main thread and opens the cover picker for the slots left of
     * four.
     */
    public void onEventMainThread(AddCoverEvent event) {
        Intent intent = new Intent(this, CoverActivity.class);
        intent.putExtra("total", 4);
        // current counts every tile except the last, which is the placeholder while fewer than
        // four covers are held. With two covers and the placeholder the list has three tiles and
        // current is 2.
        intent.putExtra("current", chooseList.size() - 1);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching this finishing
        // activity.
        AppService.getsBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result adds covers. The "result" extra is a comma-separated uri list, and
        // each uri becomes a selected tile after the existing ones, before the placeholder.
        // Repeated picks append again and keep duplicates. Once four covers stand, the placeholder
        // is dropped, and the adapter's delete brings it back.
        if (Activity.RESULT_OK == resultCode) {
            String[] strs = data.getExtras().getString("result").split(",");
            for (int i = 0; i < strs.length; i++) {
                CoverEntity entity = new CoverEntity(strs[i], true);
                // Inserting at size minus one keeps the last tile last. Starting from only the
                // placeholder, a result of a,b gives a, b, placeholder. A result of four uris
                // gives five tiles, and the size check then drops the final one, the placeholder.
                chooseList.add(chooseList.size() - 1, entity);
            }
            if (chooseList.size() > 4) {
                chooseList.remove(chooseList.size() - 1);
            }
            choosedAdapter.notifyDataSetChanged();
        }
    }
}
