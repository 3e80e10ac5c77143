/*
 * Shows a status record and its tip text. initViews wires both back gestures, then asks the
 * presenter for the status. The presenter reports back through showApplyTips, which writes the tip
 * into txtTip only when the tip is not blank. The activity serves as both the MVP view and the
 * owner of the presenter: obtainMvpView returns the activity itself, and obtainPresenter creates
 * the presenter that initViews later calls.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.TeacherStatusEntity;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.ApplyStatusMvpView;
import com.milavan.daimaniu.ui.presenter.ApplyStatusPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.StringUtils;

/**
 * The bound fields are package-private rather than private, so the generated binder in the same
 * package can assign them directly.
 */
public class ApplyStatusActivity extends BaseActivity<ApplyStatusMvpView,ApplyStatusPresenter> implements ApplyStatusMvpView{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.txt_tip)
    TextView txtTip;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_status;
    }

    @Override
    protected void initViews() {
        // A finished swipe-back and a tap on the toolbar's navigation icon both go through
        // onBackPressed, so the screen closes the same way either way.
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
        // The request is sent only after all views are wired, so a result handed to showApplyTips
        // finds txtTip already bound.
        mPresenter.teacherStatus();
    }

    @Override
    protected ApplyStatusMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected ApplyStatusPresenter obtainPresenter() {
        // The new presenter is stored in mPresenter as well as returned, and initViews calls
        // teacherStatus through that field.
        mPresenter = new ApplyStatusPresenter();
        return mPresenter;
    }

    @Override
    public void showApplyTips(TeacherStatusEntity teacherStatus) {
       // When StringUtils.isBlank reports the tip as blank, txtTip keeps whatever text it already
       // shows.
       if(!StringUtils.isBlank(teacherStatus.getTip())){
           txtTip.setText(teacherStatus.getTip());
       }
    }

    @Override
    public void showTipMessage(String tip) {

    }

    @Override
    public void setClickable(boolean flag) {

    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}
