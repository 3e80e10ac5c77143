/*
 * A screen for editing a teacher's intro text, skill tags and cover images. initViews wires the
 * views and the event bus, and asks the presenter for the current info only when the "confirm"
 * setting is 1. The presenter then calls beforeModify to fill the form, and addImgs after each
 * cover upload. The complete button collects the intro, the selected covers and the tag ids into
 * infoEntity, which the presenter checks and saves before afterModify closes the screen.
 * infoEntity and chooseList are shared by all of these callbacks.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.AddCoverEvent;
import com.milavan.daimaniu.model.bean.CoverEntity;
import com.milavan.daimaniu.model.bean.ModifyTeacherInfoEntity;
import com.milavan.daimaniu.model.bean.UserDetailEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.CoverChoosedAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.TeacherIntroMvpView;
import com.milavan.daimaniu.ui.presenter.TeacherIntroPresenter;
import com.milavan.daimaniu.ui.weidget.ElasticScrollView;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.ui.weidget.TakePhotoPopWin;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.CropImageUtil;
import com.milavan.daimaniu.util.SnackUtil;
import com.milavan.daimaniu.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherIntroActivity extends BaseActivity<TeacherIntroMvpView, TeacherIntroPresenter> implements TeacherIntroMvpView{

    @Bind(R.id.complete)
    TextView complete;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.covers)
    RecyclerView covers;
    @Bind(R.id.teacherIntro)
    EditText teacherIntro;
    @Bind(R.id.txt_tags)
    TextView txtTags;
    @Bind(R.id.rl_teacherSkills)
    RelativeLayout rlTeacherSkills;
    @Bind(R.id.esv)
    ElasticScrollView esv;
    @Bind(R.id.rootView)
    LinearLayout rootView;
    @Bind(R.id.homeContainer)
    LinearLayout homeContainer;
    @Bind(R.id.rl_hint)
    RelativeLayout rlHint;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    /**
     * The "add cover" tile: its uri is the drawable id as a string and it is not selected, so it
     * is shown in the grid but never written to the gallery.
     */
    private CoverEntity header = null;
    private CropImageUtil cropImageUtil;
    private TakePhotoPopWin takePhotoPopWin;
    private InputMethodManager imm;
    /**
     * Filled across several callbacks: tagIds come from beforeModify or the tag screen's result,
     * while the intro and gallery are written only at submit.
     */
    private ModifyTeacherInfoEntity infoEntity = new ModifyTeacherInfoEntity();
    /**
     * The adapter's backing list, mutated in place and followed by notifyDataSetChanged.
     */
    private List<CoverEntity> chooseList = new ArrayList<CoverEntity>();
    private CoverChoosedAdapter choosedAdapter;

    /**
     * Request code 46 is the one onActivityResult matches to read the chosen tags back.
     */
    @OnClick(R.id.rl_teacherSkills)
    void setTeacherSkills() {
        Intent intent = new Intent(this, TagSkillActivity.class);
        // Scales the new screen up from the centre of the skills row.
        ActivityCompat.startActivityForResult(this, intent, 46,
                ActivityOptionsCompat.makeScaleUpAnimation(rlTeacherSkills, rlTeacherSkills.getWidth() / 2,
                        rlTeacherSkills.getHeight() / 2, 0, 0).toBundle());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_teacher_info;
    }

    @Override
    protected void initViews() {
        // Registration lets onEventMainThread receive AddCoverEvent; onDestroy undoes it.
        AppService.getsBus().register(this);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // A swipe back goes through onBackPressed, the same path as the toolbar arrow.
        swipBackLayout.setCallBack(new SwipeBackLayout.CallBack() {
            @Override
            public void onFinish() {
                TeacherIntroActivity.this.onBackPressed();
            }
        });

        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        esv.setElasticView(null);
        esv.setDamk(10f);

        // Four columns, matching the four-tile limit that addImgs and beforeModify keep.
        GridLayoutManager layoutManager = new GridLayoutManager(covers.getContext(), 4);
        covers.setLayoutManager(layoutManager);
        header = new CoverEntity(String.valueOf(R.mipmap.ic_add_cover), false);
        chooseList.add(header);
        choosedAdapter = new CoverChoosedAdapter(this, chooseList);
        covers.setAdapter(choosedAdapter);

        // The activity itself is the listener, so the complete button runs onClick below, which is
        // the submit handler.
        complete.setOnClickListener(this);
        // Any value other than 1, including an unset one, hides the form and shows the hint, and
        // the presenter is then never asked, so beforeModify does not run.
        int confirm = AppService.getsPreferencesHelper().getIntConfig("confirm");
        if (1 != confirm) {
            esv.setVisibility(View.GONE);
            rlHint.setVisibility(View.VISIBLE);
        } else {
            mPresenter.queryTeacherInfo();
        }
        initPhotoTools();
    }

    private void initPhotoTools() {
        cropImageUtil = new CropImageUtil(this);
        //裁剪比例 5:3
        cropImageUtil.setAspectX(5);
        cropImageUtil.setAspectY(3);
        // 1000 by 600 keeps the 5:3 ratio set just above.
        cropImageUtil.setOutputX(1000);
        cropImageUtil.setOutputY(600);

        // The pop window is shown by onEventMainThread; camera and album both hand their results
        // back through onActivityResult.
        takePhotoPopWin = new TakePhotoPopWin(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_take_photo:
                        cropImageUtil.openCamera();
                        break;
                    case R.id.btn_pick_photo:
                        cropImageUtil.openAlbums();
                        break;
                }
            }
        });

    }

    @Override
    protected TeacherIntroMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected TeacherIntroPresenter obtainPresenter() {
        mPresenter = new TeacherIntroPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(rootView, tip);
    }


    @Override
    public void setClickable(boolean clickable) {

    }

    @Override
    public boolean isClickable() {
        return false;
    }


    @Override
    public void onClick(View v) {
        if (imm.isActive() && null != getCurrentFocus()) { //键盘是否是活动状态 隐藏多余的软键盘
            // The window token is checked too, since a focused view can exist without one.
            if (null != getCurrentFocus().getWindowToken()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        infoEntity.setIntro(teacherIntro.getText().toString());
        // Joins the uris of the selected covers with commas, skipping the unselected header. For
        // example [a, b, header] gives "a,b", and a list holding only the header gives an empty
        // string.
        StringBuffer gallerys = new StringBuffer();
        for (CoverEntity cover : chooseList) {
            if (cover.isSelected()) {
                if (gallerys.length() == 0) {
                    gallerys.append(cover.getUri());
                } else {
                    gallerys.append("," + cover.getUri());
                }
            }
        }

        infoEntity.setGallery(gallerys.toString());
        // Nothing is sent when the presenter's check on infoEntity fails.
        if (mPresenter.teacherInfoCheck(infoEntity))
        mPresenter.modifyTeacherInfo(infoEntity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser is dismissed on any result, including a cancelled one.
        if (takePhotoPopWin.isShowing()) {
            takePhotoPopWin.dismiss();
        }
        // Results that are not OK are ignored, so cancelling the tag screen keeps the old tags and
        // ids.
        if (RESULT_OK == resultCode) {
            if (46 == requestCode) {
                String tagIds = data.getExtras().getString("result");
                String tags = data.getExtras().getString("tags");
                txtTags.setText(tags);
                // The names are only displayed; the ids are what submit sends.
                infoEntity.setTagIds(tagIds);
            } else {
                // Every other code goes to cropImageUtil. Only the crop's code then reads its uri and uploads
                // the file, and a blank path shows an error instead.
                cropImageUtil.onResult(requestCode, resultCode, data);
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
    }

    @Override
    public void afterModify() {
        showTipMessage("修改成功");
        // The success tip is shown first, then the screen finishes after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TeacherIntroActivity.this.finish();
            }
        }, 500);
    }

    @Override
    public void beforeModify(UserDetailEntity entity) {
        // onClick later overwrites this with the grid's selected covers.
        infoEntity.setGallery(entity.getGallery());
        // Each entry is inserted at its own index, before the header, so the order is kept. For
        // example, "a,b,c" becomes [a, b, c, header], and an empty gallery adds none.
        String[] strs = StringUtils.isBlank(entity.getGallery()) ? new String[0] : entity.getGallery().split(",");
        for (int i = 0; i < strs.length; i++) {
            CoverEntity cover = new CoverEntity(strs[i], true);
            chooseList.add(i, cover);
        }
        // The header is dropped once the list exceeds four tiles: three server covers give four
        // tiles and keep it, while four covers give five tiles and remove it.
        if (chooseList.size() > 4) {
            chooseList.remove(header);
        }
        choosedAdapter.notifyDataSetChanged();
        StringBuilder showTag = new StringBuilder();
        StringBuilder tagIds = new StringBuilder();
        // Names and ids are joined in the same order, so position k in the shown text matches
        // position k in tagIds.
        for (UserDetailEntity.Tags tag : entity.getTags()) {
            if (showTag.length() == 0){
                showTag.append(tag.getTagName());
                tagIds.append(String.valueOf(tag.getId()));
            } else {
                showTag.append(","+tag.getTagName());
                tagIds.append(","+tag.getId());
            }
        }
        infoEntity.setTagIds(tagIds.toString());
        txtTags.setText(showTag.toString());
        teacherIntro.setText(entity.getTeacherIntro());
    }

    @Override
    public void addImgs(String url) {
        // The new cover goes first and is selected. Past four tiles the last one is removed, which
        // is the header while it is present: [a, b, c, header] plus d gives [d, a, b, c]. After
        // that, the oldest cover at the end is dropped.
        CoverEntity cover = new CoverEntity(url, true);
        chooseList.add(0, cover);
        if (chooseList.size() > 4){
            chooseList.remove(chooseList.size()-1);
        }
        choosedAdapter.notifyDataSetChanged();
    }

    /**
     * The bus registered in initViews calls this on an AddCoverEvent; it opens the take-or-pick
     * chooser at the bottom of rootView.
     */
    public void onEventMainThread(AddCoverEvent event) {
        takePhotoPopWin.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no event arrives for a destroyed activity.
        AppService.getsBus().unregister(this);
        super.onDestroy();
    }


}
