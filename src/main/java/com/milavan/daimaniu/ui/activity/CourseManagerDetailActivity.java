/*
 * Shows one course a teacher holds: its cover images in a pager, its intro and title, and yes or
 * no for two items. It links to the course's comments, its open history and a screen for offering
 * a class. initViews reads the course from the launching intent and fills the views from it
 * through initData. Every click handler then reads that same stored course, and tapping a cover
 * opens a gallery at that image.
 */
package com.milavan.daimaniu.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.TeacherCourseEntity;
import com.milavan.daimaniu.ui.adapter.viewpager.TipPagerAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.CourseManagerDetailMvpView;
import com.milavan.daimaniu.ui.presenter.CourseManagerDetailPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.ui.weidget.TipViewPager;
import com.milavan.daimaniu.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseManagerDetailActivity extends BaseActivity<CourseManagerDetailMvpView, CourseManagerDetailPresenter>
        implements CourseManagerDetailMvpView {

    @Bind(R.id.help)
    ImageView help;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.coverViewPager)
    TipViewPager coverViewPager;
    @Bind(R.id.txt_intro)
    TextView txtIntro;
    @Bind(R.id.txt_demo)
    TextView txtDemo;
    @Bind(R.id.txt_doc)
    TextView txtDoc;
    @Bind(R.id.rl_courseComments)
    RelativeLayout rlCourseComments;
    @Bind(R.id.rl_courseHistory)
    RelativeLayout rlCourseHistory;
    @Bind(R.id.btn_open)
    Button btnOpen;
    @Bind(R.id.esv)
    NestedScrollView esv;
    @Bind(R.id.rootView)
    LinearLayout rootView;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;

    private TipPagerAdapter tipPagerAdapter;
    private List<View> covers;

    private TeacherCourseEntity teacherCourseEntity;

    @OnClick(R.id.rl_courseComments)
    void toComments() {
        Bundle bundle = new Bundle();
        // The comments screen gets only the course id, under the key courseId.
        bundle.putInt("courseId", teacherCourseEntity.getCourseId());
        CommonUtil.startActivity(rlCourseComments, CommentsActivity.class, bundle);
    }

    @OnClick(R.id.rl_courseHistory)
    void toCourseHistory() {
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", teacherCourseEntity.getCourseId());
        // The cover field holds comma-separated image URLs and only the first is sent, so
        // "a.jpg,b.jpg" passes "a.jpg". The history screen reads it under the key cover.
        bundle.putString("cover", teacherCourseEntity.getCover().split(",")[0]);
        CommonUtil.startActivity(rlCourseComments, CourseOpenHistoryActivity.class, bundle);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_manager_detail;
    }

    @Override
    protected void initViews() {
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
        // The launching intent must carry a Serializable course under teacherCourse. With no
        // extras at all, getExtras returns null and this line throws.
        teacherCourseEntity = (TeacherCourseEntity) getIntent().getExtras().getSerializable("teacherCourse");
        // initData reads teacherCourseEntity, so it has to run after the line above.
        initData();
        // The activity itself is btnOpen's click listener, and onClick below handles the tap.
        btnOpen.setOnClickListener(this);
    }

    private void initData() {
        drawCovers(teacherCourseEntity.getCover());
        txtIntro.setText(teacherCourseEntity.getIntro());
        // A stored 1 means the course has this item and shows as yes; any other value shows as no.
        if (teacherCourseEntity.getDemo() == 1) {
            txtDemo.setText(R.string.yes);
        } else {
            txtDemo.setText(R.string.no);
        }
        if (teacherCourseEntity.getDoc() == 1) {
            txtDoc.setText(R.string.yes);
        } else {
            txtDoc.setText(R.string.no);
        }
        title.setText(teacherCourseEntity.getTitle());
    }

    private void drawCovers(final String urls) {
        // split drops trailing empty pieces, so the early return happens only for a string made up
        // solely of commas, such as ",". Any other text gives at least one page.
        String[] url = urls.split(",");
        if (url.length == 0) return;
        covers = new ArrayList<>();
        for (int i = 0; i < url.length; i++) {
            ImageView iv = new ImageView(this);
            // Glide shows bg_default in the view until the image at this URL has loaded.
            Glide.with(iv.getContext())
                    .load(url[i])
                    .placeholder(R.mipmap.bg_default)
                    .into(iv);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The tag keeps the page index for the click handler: the third cover carries 2, and
            // the gallery opens at that image.
            iv.setTag(i);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The gallery gets the full comma-separated string, not just this image, so it
                    // can page through all the covers.
                    bundle.putString("gallery", urls);
                    bundle.putInt("current", (Integer) v.getTag());
                    CommonUtil.startActivity(iv, GalleryActivity.class, bundle);
                }
            });
            covers.add(iv);
        }
        // The pager shows the image views in the same order as the URLs in the string.
        tipPagerAdapter = new TipPagerAdapter(covers);
        coverViewPager.setAdapter(tipPagerAdapter);
    }

    @Override
    protected CourseManagerDetailMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected CourseManagerDetailPresenter obtainPresenter() {
        mPresenter = new CourseManagerDetailPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {

    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void setClickable(boolean flag) {

    }

    @Override
    public void onClick(View v) {
        // The offer-class screen gets the course id, the title and the whole cover string, whereas
        // the history screen gets only the first URL.
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", teacherCourseEntity.getCourseId());
        bundle.putString("title", teacherCourseEntity.getTitle());
        bundle.putString("cover", teacherCourseEntity.getCover());
        CommonUtil.startActivity(v, TeacherOfferClassActivity.class, bundle);
    }
}
