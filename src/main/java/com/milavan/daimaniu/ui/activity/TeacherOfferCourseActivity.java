/*
 * Lets a teacher fill in and submit a course: a new one, or, when the launching intent carries a
 * course, a prefilled one to resubmit. initViews sets up the widgets, a four-column cover grid
 * that ends in an add tile, the crop settings and the prefill, and registers on the event bus;
 * onDestroy undoes the registration. An AddCoverEvent opens the photo popup, the cropped picture's
 * path goes to the presenter for upload, and addImgs puts the resulting url into the grid. onClick
 * gathers the title, the selected covers and the intro into offerEntity for the presenter to check
 * and send, and afterApply then closes the screen.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.AddCoverEvent;
import com.milavan.daimaniu.model.bean.CoverEntity;
import com.milavan.daimaniu.model.bean.TeacherCourseEntity;
import com.milavan.daimaniu.model.bean.TeacherOfferCourseEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.CoverChoosedAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.TeacherOfferCourseMvpView;
import com.milavan.daimaniu.ui.presenter.TeacherOfferCoursePresenter;
import com.milavan.daimaniu.ui.weidget.ElasticScrollView;
import com.milavan.daimaniu.ui.weidget.TakePhotoPopWin;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.CropImageUtil;
import com.milavan.daimaniu.util.SnackUtil;
import com.milavan.daimaniu.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherOfferCourseActivity extends BaseActivity<TeacherOfferCourseMvpView,TeacherOfferCoursePresenter> implements TeacherOfferCourseMvpView{

    @Bind(R.id.help)
    ImageView help;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.courseCovers)
    RecyclerView courseCovers;
    @Bind(R.id.courseIntro)
    EditText courseIntro;
    @Bind(R.id.rl_courseDoc)
    RelativeLayout rlCourseDoc;
    @Bind(R.id.rl_courseDemo)
    RelativeLayout rlCourseDemo;
    @Bind(R.id.btn_offer)
    Button btnOffer;
    @Bind(R.id.esv)
    ElasticScrollView esv;
    @Bind(R.id.rootView)
    LinearLayout rootView;
    @Bind(R.id.img_doc)
    ImageView imgDoc;
    @Bind(R.id.img_demo)
    ImageView imgDemo;
    @Bind(R.id.me_courseName)
    MaterialEditText meCourseName;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tip)
    TextView tip;
    private TakePhotoPopWin takePhotoPopWin;
    private int supportFlag;
    private CoverChoosedAdapter choosedAdapter;
    private CropImageUtil cropImageUtil;
    private TeacherOfferCourseEntity offerEntity;
    /**
     * Cover tiles shown in the grid, with uploaded or stored covers first and the add tile last;
     * only the selected entries are submitted.
     */
    private List<CoverEntity> chooseList = new ArrayList<>();
    private CoverEntity header;
    /**
     * hasDoc and hasDemo are 0 or 1, mirror the two switch images, and are copied into offerEntity
     * on each toggle.
     */
    private int hasDoc;
    private int hasDemo;
    /**
     * -1 means a new course. courseAgain sets the id of the course being resubmitted, and that id
     * picks the presenter call in onClick.
     */
    private int courseId = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_offer_course_teacher;
    }

    @Override
    protected void initViews() {
        AppService.getsBus().register(this);
        esv.setElasticView(null);
        esv.setDamk(10);
        //toolbar的点击事件
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Doc and demo start at 0, matching the default of hasDoc and hasDemo, so a new course
        // begins with both switches off.
        offerEntity = new TeacherOfferCourseEntity();
        offerEntity.setDemo(0);
        offerEntity.setDoc(0);
        // The submit button uses this activity's onClick, while the two switch images share
        // switchClick.
        btnOffer.setOnClickListener(this);
        imgDemo.setOnClickListener(switchClick);
        imgDoc.setOnClickListener(switchClick);
        //设置recyclerView参数
        GridLayoutManager layoutManager = new GridLayoutManager(courseCovers.getContext(), 4);
        courseCovers.setLayoutManager(layoutManager);
        // The add tile holds the icon's resource id as text and is unselected, so onClick never
        // puts it in the cover string.
        header = new CoverEntity(String.valueOf(R.mipmap.ic_add_cover), false);
        chooseList.add(header);
        choosedAdapter = new CoverChoosedAdapter(this, chooseList);
        // The adapter must exist before courseAgain runs, since drawCovers notifies it.
        courseCovers.setAdapter(choosedAdapter);
        //初始化照相工具
        initPhotoTools();
        //初始化数据
        courseAgain();
    }

    private void initPhotoTools() {
        cropImageUtil = new CropImageUtil(this);
        // A 10:5 aspect ratio and a 1000 by 500 output keep the same 2:1 shape.
        cropImageUtil.setAspectX(10);
        cropImageUtil.setAspectY(5);
        cropImageUtil.setOutputX(1000);
        cropImageUtil.setOutputY(500);
        takePhotoPopWin = new TakePhotoPopWin(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the camera and album buttons act; any other id in the popup does nothing
                // here.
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

    private void courseAgain() {
        // Extras are taken to mean a resubmission, so any bundle present must hold a
        // TeacherCourseEntity under "course".
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            TeacherCourseEntity entity = (TeacherCourseEntity) bundle.getSerializable("course");
            courseId = entity.getCourseId();
            offerEntity.setCover(entity.getCover());
            offerEntity.setDemo(entity.getDemo());
            offerEntity.setDoc(entity.getDoc());
            offerEntity.setIntro(entity.getIntro());
            offerEntity.setTitle(entity.getTitle());
            meCourseName.setText(offerEntity.getTitle());
            courseIntro.setText(offerEntity.getIntro());
            drawCovers(offerEntity.getCover());
            // Only a stored value of 1 counts as on. Any other value shows the off image and sets
            // the flag to 0, so later toggles start from the stored state; the demo switch below
            // follows the same rule.
            if (1 == offerEntity.getDoc()) {
                hasDoc = 1;
                imgDoc.setBackgroundResource(R.mipmap.on_switch);
            } else {
                hasDoc = 0;
                imgDoc.setBackgroundResource(R.mipmap.off_switch);
            }
            if (1 == offerEntity.getDemo()) {
                hasDemo = 1;
                imgDemo.setBackgroundResource(R.mipmap.on_switch);
            } else {
                hasDemo = 0;
                imgDemo.setBackgroundResource(R.mipmap.off_switch);
            }
            //如果驳回显示
            if (!StringUtils.isBlank(entity.getTip())) {
                tip.setText(entity.getTip());
                tip.setTextColor(getResources().getColor(R.color.red_400));
            }
            //设置界面相关值
            title.setText("重新发布");
            btnOffer.setText("重新提交");
        }
    }

    @Override
    protected TeacherOfferCourseMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected TeacherOfferCoursePresenter obtainPresenter() {
        // Also stored in mPresenter, through which the rest of this class calls it.
        mPresenter = new TeacherOfferCoursePresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        // onClick disables the button on submit, so showing any message here re-enables it and
        // allows another try.
        if (!btnOffer.isClickable()) {
            btnOffer.setClickable(true);
        }
        SnackUtil.show(rootView, tip);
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
        // The button stays disabled until showTipMessage runs, so repeated taps do not send the
        // course twice.
        btnOffer.setClickable(false);
        offerEntity.setTitle(meCourseName.getText().toString());
        StringBuffer sb =new StringBuffer();
        // Selected uris are joined by commas in list order: [a (selected), b (selected), add tile]
        // gives "a,b". With nothing selected, the cover is an empty string.
        for(CoverEntity entity : chooseList){
            if (entity.isSelected()){
                if(0 == sb.length()){
                    sb.append(entity.getUri());
                }else {
                    sb.append("," + entity.getUri());
                }
            }
        }
        offerEntity.setCover(sb.toString());
        offerEntity.setIntro(courseIntro.getText().toString());
        if(mPresenter.offerCourseCheck(offerEntity)){
            // If courseId is still -1, no course came in the intent, so a new course is sent;
            // otherwise the existing id is resubmitted.
            if(-1 == courseId){
                mPresenter.teacherOfferCourse(offerEntity);
            }else {
                mPresenter.teacherOfferCourseAgain(courseId,offerEntity);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The popup is closed whenever a result returns, cancelled ones included.
        if (takePhotoPopWin.isShowing()) {
            takePhotoPopWin.dismiss();
        }
        if (RESULT_OK == resultCode) {
            // Every successful result goes to cropImageUtil, camera and album results included,
            // not only the crop request handled below.
            cropImageUtil.onResult(requestCode, resultCode, data);
            // Only the crop's request code leads to reading the cropped uri and uploading. A blank path
            // shows a tip instead of uploading.
            if (CropImageUtil.REQUEST_CROP == requestCode) {
                Uri uri = cropImageUtil.getUri();
                String path = CommonUtil.getPath(this, uri);
                if (StringUtils.isBlank(path)) {
                    showTipMessage("图片选择失败");
                } else {
                    mPresenter.tokenAndUpload(path);
                }
            }
        }
    }

    /**
     * The event bus calls this on the main thread for each AddCoverEvent, but only while the
     * activity is registered, from initViews to onDestroy. It opens the camera and album popup at
     * the bottom of the screen.
     */
    public void onEventMainThread(AddCoverEvent event) {
        takePhotoPopWin.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the base teardown stops bus events from reaching a destroyed
        // activity.
        AppService.getsBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void addImgs(String url) {
        // New covers are selected and go to the front, and beyond four tiles the last one is
        // dropped. For example, [a, b, c, add tile] plus d gives [d, a, b, c], which removes the
        // add tile; a further cover then drops the oldest cover instead.
        CoverEntity cover = new CoverEntity(url, true);
        chooseList.add(0,cover);
        if (chooseList.size()>4){
            chooseList.remove(chooseList.size()-1);
        }
        choosedAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.help)
    void checkForHelp(){
        Bundle bundle = new Bundle();
        // HtmlActivity receives a title and the help page address as extras, and the help view is
        // passed along with them.
        bundle.putString("title", "课程帮助");
        bundle.putString("url", "http://course.example/help/coursehelp");
        CommonUtil.startActivity(this, help, HtmlActivity.class, bundle);
    }

    private View.OnClickListener switchClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tap flips the flag between 0 and 1, swaps the switch image to match, and writes
            // the flag into offerEntity, so the next submit carries it.
            switch (v.getId()){
                case R.id.img_doc:
                    if(0 ==hasDoc){
                        hasDoc = 1;
                        imgDoc.setBackgroundResource(R.mipmap.on_switch);
                    }else {
                        hasDoc = 0;
                        imgDoc.setBackgroundResource(R.mipmap.off_switch);
                    }
                    offerEntity.setDoc(hasDoc);
                    break;
                case R.id.img_demo:
                    if(0 ==hasDemo){
                        hasDemo = 1;
                        imgDemo.setBackgroundResource(R.mipmap.on_switch);
                    }else {
                        hasDemo = 0;
                        imgDemo.setBackgroundResource(R.mipmap.off_switch);
                    }
                    offerEntity.setDemo(hasDemo);
                    break;
            }
        }
    };

    private void drawCovers(String cover) {
        // Each cover is inserted at its own index, before the add tile, so the stored order is
        // kept: "a,b" becomes [a, b, add tile] and is sent back as "a,b". No four-tile cap applies
        // here, and cover must not be null.
        String[] covers = cover.split(",");
        for (int i = 0; i < covers.length; i++) {
            CoverEntity entity = new CoverEntity(covers[i], true);
            chooseList.add(i, entity);
        }
        choosedAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterApply() {
        // Finishes 600 ms after afterApply, on the main thread.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                // The outer this is needed because a plain this here would be the Runnable.
                TeacherOfferCourseActivity.this.finish();
            };
        }, 600);
    }

}
