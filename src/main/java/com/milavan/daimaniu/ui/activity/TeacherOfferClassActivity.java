/*
 * Screen where a teacher sets up a class offering for a course. The chosen course is shown as a
 * cover and title. Pickers fill one shared OfferClassEntity with start time, deadline, duration,
 * student range and region, while price and street address are read from the edit fields only when
 * the open button is pressed. initCourse reads the launch extras: again == 1 means a rejected
 * course is being resubmitted, which locks the course choice and sends the entity through
 * openClassAgain instead of openClass. Otherwise a course is picked in ChooseCourseActivity and
 * comes back through onActivityResult, and both submit paths go through the presenter's dataCheck
 * first.
 */
package com.milavan.daimaniu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.CourseEntity;
import com.milavan.daimaniu.model.bean.OfferClassEntity;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.TeacherOfferClassMvpView;
import com.milavan.daimaniu.ui.presenter.TeacherOfferClassPresenter;
import com.milavan.daimaniu.ui.weidget.CityChooserDialog;
import com.milavan.daimaniu.ui.weidget.DateTimePickerPopWin;
import com.milavan.daimaniu.ui.weidget.ElasticScrollView;
import com.milavan.daimaniu.ui.weidget.HoursPickerPopWin;
import com.milavan.daimaniu.ui.weidget.RangePickerPopWin;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.DateFormatter;
import com.milavan.daimaniu.util.SnackUtil;
import com.milavan.daimaniu.util.StringUtils;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

public class TeacherOfferClassActivity
        extends BaseActivity<TeacherOfferClassMvpView, TeacherOfferClassPresenter>
        implements TeacherOfferClassMvpView {
    // request code for picking a course in ChooseCourseActivity
    private static final int SELECT_COURSE = 47;

    /**
     * The ViewBinder fills these fields during bind and sets them to null in unbind.
     */
    @Bind(R.id.help)
    ImageView help;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.img_cover)
    ImageView imgCover;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.rl_courseSelector)
    RelativeLayout rlCourseSelector;
    @Bind(R.id.tv_courseTime)
    TextView tvCourseTime;
    @Bind(R.id.rl_courseTime)
    RelativeLayout rlCourseTime;
    @Bind(R.id.tv_deadTime)
    TextView tvDeadTime;
    @Bind(R.id.tv_totalTime)
    TextView tvTotalTime;
    @Bind(R.id.rl_totalTime)
    RelativeLayout rlTotalTime;
    @Bind(R.id.tv_courseAddress)
    TextView tvCourseAddress;
    @Bind(R.id.rl_courseAddress)
    RelativeLayout rlCourseAddress;
    @Bind(R.id.tv_studentRange)
    TextView tvStudentRange;
    @Bind(R.id.rl_studentRange)
    RelativeLayout rlStudentRange;
    @Bind(R.id.btn_open)
    Button btnOpen;
    @Bind(R.id.esv)
    ElasticScrollView esv;
    @Bind(R.id.rootView)
    LinearLayout rootView;
    @Bind(R.id.txtTip)
    TextView txtTip;
    @Bind(R.id.txtHint)
    TextView txtHint;
    @Bind(R.id.me_detailAddress)
    MaterialEditText meDetailAddress;
    @Bind(R.id.me_price)
    MaterialEditText mePrice;
    /**
     * Created in initViews; the row click handlers use them with no null checks.
     */
    private DateTimePickerPopWin dateTimePickerPopWin;
    private HoursPickerPopWin hoursPickerPopWin;
    private RangePickerPopWin rangePickerPopWin;
    private CityChooserDialog cityChooserDialog;
    /**
     * Region parts of the last address picked from the city chooser; district and zip start empty
     * until the first pick.
     */
    private String mCurrentProviceName;
    private String mCurrentCityName;
    private String mCurrentDistrictName = "";
    private String mCurrentZipCode = "";
    /**
     * The course being offered; courseId 0 means none is chosen yet, and onClick refuses to submit
     * in that case.
     */
    private String cover;
    private int courseId;
    private String title;
    /**
     * Set only on resubmission (again == 1); onClick reads its record id for openClassAgain.
     */
    private CourseEntity course;

    @OnClick(R.id.help)
    void checkForHelp() {
        // The help page opens in HtmlActivity with a title and page address passed in a Bundle.
        Bundle bundle = new Bundle();
        bundle.putString("title", "课程帮助");
        bundle.putString("url", "http://courses.example/help/coursehelp");
        CommonUtil.startActivity(this, help, HtmlActivity.class, bundle);
    }

    @OnClick(R.id.rl_courseSelector)
    void selectCourse() {
        // A resubmission must keep the rejected course, so the chooser opens only for a new offer
        // and otherwise only a tip is shown.
        if (again == 0) {
            startActivityForResult(
                    new Intent(this, ChooseCourseActivity.class), SELECT_COURSE);
        } else {
            showTipMessage("重新申请,无法选择其它课程");
        }
    }

    /**
     * Expects msg.obj as "province,city,district,zip". For example, "A,B,C,Z" stores A, B and C on
     * the entity and shows "A B C". When the city equals the province, as in "A,A,C,Z", it shows
     * "A C" so the name is not repeated. The zip code is kept in a field but never written to
     * offerEntity.
     */
    private Handler addressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String info = (String) msg.obj;
            String[] addres = info.split(",");
            mCurrentProviceName = addres[0];
            mCurrentCityName = addres[1];
            mCurrentDistrictName = addres[2];
            mCurrentZipCode = addres[3];
            offerEntity.setProvince(mCurrentProviceName);
            offerEntity.setCity(mCurrentCityName);
            offerEntity.setArea(mCurrentDistrictName);

            if (!StringUtils.equals(mCurrentCityName, mCurrentProviceName)) {
                tvCourseAddress.setText(mCurrentProviceName + " " + mCurrentCityName + " " + mCurrentDistrictName);
            } else {
                tvCourseAddress.setText(mCurrentProviceName + " " + mCurrentDistrictName);
            }
        }

    };
    /**
     * Today's date, used to preselect the date picker.
     */
    private String mDateToday = DateFormatter.formatDate("yyyy-MM-dd");
    /**
     * Collects every pick; a field is set only when its picker is confirmed, so unpicked fields
     * keep their defaults when dataCheck runs.
     */
    private OfferClassEntity offerEntity = new OfferClassEntity();
    /**
     * 0 for a new offer, 1 for a resubmission; read from the extras in initCourse.
     */
    private int again = 0;
    private int minNum = 0;
    private int maxNum = 0;

    @OnClick(R.id.rl_courseTime)
    void setCourseTime() {
        dateTimePickerPopWin.showPopWin(this);
    }

    @OnClick(R.id.rl_courseAddress)
    void setAddress() {
        cityChooserDialog.showChooser();
    }

    @OnClick(R.id.rl_studentRange)
    void setRange() {
        rangePickerPopWin.showPopWin(this);
    }

    @OnClick(R.id.rl_totalTime)
    void setTotalTime() {
        hoursPickerPopWin.showPopWin(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_offer_class_teacher;
    }

    @Override
    protected void initViews() {
        esv.setElasticView(null);
        esv.setDamk(10);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The chooser reports the picked region by posting to addressHandler.
        cityChooserDialog = new CityChooserDialog(this, R.style.dialog);
        cityChooserDialog.setmHandler(addressHandler);
        // Course data is loaded before the pickers are built, and the open button gets its
        // listener last.
        initCourse();
        initDateTimePicker();
        initRangePicker();
        initDuringPicker();
        btnOpen.setOnClickListener(this);
    }

    private void initCourse() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, the hint asks for a course and courseId stays 0 until one is chosen.
        if (bundle == null) {
            txtHint.setVisibility(View.VISIBLE);
        } else {
            // Bundle.getInt gives 0 when the key is missing, so a missing "again" means a new
            // offer.
            again = bundle.getInt("again");
            if (1 == again) {
                course = (CourseEntity) bundle.getSerializable("course");
                txtTip.setText("审核未通过原因:\n" + course.getTip());
                txtTip.setTextColor(getResources().getColor(R.color.red_400));
                btnOpen.setText(R.string.open_again);
                // A cover may list several image addresses separated by commas, and only the first
                // is loaded; "a.jpg,b.jpg" loads "a.jpg".
                Glide.with(this).load(course.getCover().split(",")[0]).into(imgCover);
                txtTitle.setText(course.getTitle());
                courseId = course.getCourseId();
            } else {
                // For a new offer, the course id, title and cover come straight from the extras.
                courseId = bundle.getInt("courseId");
                title = bundle.getString("title");
                cover = bundle.getString("cover");
                String[] url = cover.split(",");
                Glide.with(this).load(url[0]).into(imgCover);
                txtTitle.setText(title);
            }
        }
    }

    private void initDuringPicker() {
        hoursPickerPopWin = new HoursPickerPopWin.Builder(this, new HoursPickerPopWin.OnPickedListener() {
            @Override
            public void onPickCompleted(int hour, int minute, int during) {
                // For hour 1 and minute 30 the text reads 1 hour 30 minutes; for hour 0 only the
                // minutes are shown. The entity stores the picker's during value, not the
                // displayed text.
                if (hour > 0) {
                    tvTotalTime.setText(hour + "小时" + minute + "分钟");
                } else {
                    tvTotalTime.setText(minute + "分钟");
                }
                offerEntity.setDuringTime(during);
            }
        }).colorCancel(Color.parseColor("#448AFF")).colorConfirm(Color.parseColor("#448AFF")).build();
        hoursPickerPopWin.confirmBtn.setText(R.string.confirm);
        hoursPickerPopWin.cancelBtn.setText(R.string.cancel);
    }

    private void initDateTimePicker() {
        dateTimePickerPopWin = new DateTimePickerPopWin.Builder(this, new DateTimePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, int hour, int minute, String dateDesc) {
                DateFormatter.getYear(dateDesc);
                // A start parsed as 20:00 gives a deadline of 08:00 the same day.
                long t = DateFormatter.getTime(dateDesc);
                offerEntity.setStartTime(t);
                long deadTime = t - 12 * 60 * 60 * 1000;//截止时间为课程开始前12小时
                offerEntity.setDeadTime(deadTime);
                tvCourseTime.setText(month + "月" + day + "日  " + CommonUtil.format2LenStr(hour) + ":" + CommonUtil.format2LenStr
                        (minute));
            }
        }).colorCancel(Color.parseColor("#448AFF")).colorConfirm(Color.parseColor("#448AFF")).minYear(1950).maxYear(2050).build();
        dateTimePickerPopWin.confirmBtn.setText(R.string.confirm);
        dateTimePickerPopWin.cancelBtn.setText(R.string.cancel);
        // The year column is hidden, so only month, day and time can be chosen, starting from
        // today's date.
        dateTimePickerPopWin.yearLoopView.setVisibility(View.GONE);
        dateTimePickerPopWin.setSelectedDate(mDateToday);
    }

    private void initRangePicker() {
        rangePickerPopWin = new RangePickerPopWin.Builder(this, new RangePickerPopWin.OnPickedListener() {
            @Override
            public void onPickCompleted(int min, int max) {
                // The bounds are ordered whichever wheel is higher: picking 30 and 10 stores min
                // 10 and max 30 and shows "10-30".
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
        }).colorCancel(Color.parseColor("#448AFF")).colorConfirm(Color.parseColor("#448AFF")).build();
        rangePickerPopWin.confirmBtn.setText(R.string.confirm);
        rangePickerPopWin.cancelBtn.setText(R.string.cancel);
    }

    @Override
    protected TeacherOfferClassMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected TeacherOfferClassPresenter obtainPresenter() {
        // Kept in mPresenter, which onClick uses to check and submit.
        mPresenter = new TeacherOfferClassPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        // Every tip, including presenter messages, appears as a snackbar on rootView.
        SnackUtil.show(rootView, tip);
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void setClickable(boolean click) {

    }

    @Override
    public void onClick(View v) {
        // Without a course no data is read; price and address are taken only at submit time, so
        // edits up to the tap count.
        if (courseId == 0) {
            showTipMessage("请选择开设的课程");
        } else if (again == 0) {
            offerEntity.setPrice(priceInput());
            offerEntity.setAddress(meDetailAddress.getText().toString());
            if (mPresenter.dataCheck(offerEntity)) {
                mPresenter.openClass(courseId, offerEntity);
            }
        } else {
            offerEntity.setPrice(priceInput());
            offerEntity.setAddress(meDetailAddress.getText().toString());
            if (mPresenter.dataCheck(offerEntity)) {
                // A resubmission also sends the record id of the rejected course.
                mPresenter.openClassAgain(courseId, course.getRecordId(), offerEntity);
            }
        }
    }

    /**
     * The price field as an exact BigDecimal; a blank price, or text that is no number, counts as
     * no price and gives 0.
     */
    private BigDecimal priceInput() {
        try {
            // BigDecimal keeps the typed digits exactly, so "12.50" stays 12.50 with two decimal
            // places.
            return new BigDecimal(mePrice.getText().toString());
        } catch (NumberFormatException e) {
            return new BigDecimal("0");
        }
    }

    @Override
    public void openSuccess() {
        showTipMessage("提交成功!等待审核...");
       // The 800 ms delay keeps the screen open long enough for the success tip to be seen before
       // finish closes it.
       new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                finish();
            }
        }, 800);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed course pick is applied; a cancelled chooser leaves the earlier choice
        // as it was.
        if (resultCode == Activity.RESULT_OK && SELECT_COURSE == requestCode) {
            // A missing extra gives 0, which onClick then treats as no course chosen.
            courseId = data.getIntExtra("courseId", 0);
            title = data.getStringExtra("courseTitle");
            cover = data.getStringExtra("courseCover");
            // The prompt is hidden once a course has been returned.
            txtHint.setVisibility(View.GONE);
            String[] url = cover.split(",");
            Glide.with(this).load(url[0]).into(imgCover);
            txtTitle.setText(title);
        }
    }
}
