/*
 * Lets the user type a coupon code and submit it for checking. initViews gets the input method
 * manager, wires back navigation, makes the activity the check button's click listener and builds
 * the coupon dialog once. A click hides the keyboard, trims the input, and either shows a snackbar
 * prompt when the input is blank or passes the code to the presenter. On success the presenter
 * calls checkSuccess, which empties the input and shows the dialog with the coupon amount.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.CouponEntity;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.CheckCouponMvpView;
import com.milavan.daimaniu.ui.presenter.CheckCouponPresenter;
import com.milavan.daimaniu.ui.weidget.CouponsDialog;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.SnackUtil;
import com.milavan.daimaniu.util.StringUtils;

public class CheckCouponActivity extends BaseActivity<CheckCouponMvpView,CheckCouponPresenter> implements CheckCouponMvpView{
    /**
     * Built in initViews; onBackPressed and checkSuccess both use it, so they depend on initViews
     * having run.
     */
    private CouponsDialog couponsDialog;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_couponCode)
    EditText etCouponCode;
    @Bind(R.id.btn_check)
    Button btnCheck;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    private String code;
    private InputMethodManager imm;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_check_coupon;
    }

    @Override
    protected void initViews() {
        // Stored for onClick, which checks whether a soft keyboard is open before hiding it.
        imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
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
        // The activity itself handles the click; onClick ignores its View argument, so any click
        // routed there is treated as a check request.
        btnCheck.setOnClickListener(this);
        initCouponsDialog();
    }

    private void initCouponsDialog() {
        couponsDialog = new CouponsDialog.Builder(this).build();
    }

    @Override
    protected CheckCouponMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected CheckCouponPresenter obtainPresenter() {
        mPresenter = new CheckCouponPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(swipBackLayout,tip);
    }

    @Override
    public void setClickable(boolean flag) {

    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The dialog is closed as the activity goes back, so it does not stay on screen over a
        // finishing activity.
        couponsDialog.closeDialog();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden only when the input method is active and a focused view with a
        // window token exists, because hideSoftInputFromWindow needs that token.
        if(imm.isActive()&& getCurrentFocus() != null){
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // Trimming makes input that is only whitespace count as blank. For example, "   " becomes
        // "" and triggers the prompt instead of a request.
        code=etCouponCode.getText().toString().trim();
        if(StringUtils.isBlank(code)){
            showTipMessage("请输入兑换码");
        }else{
            mPresenter.checkCouponCode(code);
        }
    }

    @Override
    public void checkSuccess(CouponEntity entity) {
        // The input is emptied before the amount dialog opens, so the checked code no longer sits
        // in the field.
        etCouponCode.setText("");
        couponsDialog.setAmount(entity.getCouponMoney().toString());
        couponsDialog.showDialog();
    }
}
