/*
 * Shows one flow entry read from the intent extras: the amount with a sign, the type's label and
 * the formatted time. It queries nothing, and the presenter it creates is not called here.
 */
package com.milavan.daimaniu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.AccountDetailMvpView;
import com.milavan.daimaniu.ui.presenter.AccountDetailPresenter;
import com.milavan.daimaniu.util.DateFormatter;
import com.milavan.daimaniu.util.SnackUtil;

/**
 * One entry of the earnings flow, from the extras "type", "money" and "time". Type 0 is a
 * payment from the balance, 1 a course's income, 2 a refund, as AccountFlowAdapter signs them.
 */
public class AccountDetailActivity extends BaseActivity<AccountDetailMvpView, AccountDetailPresenter> implements AccountDetailMvpView {

    /**
     * Labels indexed by the type extra; any type outside 0 to 2 shows an empty label.
     */
    private static final String[] TYPES = {"余额支付", "课程收入", "订单退款"};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("账单详情");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Bundle bundle = getIntent().getExtras();
        // Without extras only the tip shows and the views keep their layout text.
        if (bundle == null) {
            showTipMessage("数据异常");
            return;
        }
        // A missing type reads as 0, so it gets the minus sign and the first label.
        int type = bundle.getInt("type");
        // Only type 0 is signed minus: money "12.50" shows "-12.50" for type 0 and "+12.50" for
        // type 1 or 2.
        String sign = type == 0 ? "-" : "+";
        ((TextView) findViewById(R.id.txt_money)).setText(sign + bundle.getString("money"));
        ((TextView) findViewById(R.id.txt_desc)).setText("类型: " + (type >= 0 && type < TYPES.length ? TYPES[type] : ""));
        ((TextView) findViewById(R.id.txt_time)).setText("时间: " + DateFormatter.getShortTimes(bundle.getLong("time")));
    }

    @Override
    protected AccountDetailMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected AccountDetailPresenter obtainPresenter() {
        // Stores the new presenter in mPresenter as well as returning it.
        mPresenter = new AccountDetailPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String msg) {
        // Tips appear as a snackbar on the layout's rootView.
        SnackUtil.show(findViewById(R.id.rootView), msg);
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
     * Empty: nothing in this screen registers the activity as a click listener.
     */
    @Override
    public void onClick(View v) {
    }
}
