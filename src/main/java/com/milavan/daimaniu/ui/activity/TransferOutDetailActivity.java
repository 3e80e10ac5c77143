/*
 * Shows one withdrawal record. It reads the record id from the launching intent, asks
 * TransferOutDetailPresenter for the details, and renders the reply in showWithdrawDetail. The
 * status code chooses the header text and how many progress steps turn green. The account line,
 * the negated amount and the creation time are filled on every call. The click and clickable hooks
 * required by the view interface do nothing here.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.WithdrawEntity;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.TransferOutDetailMvpView;
import com.milavan.daimaniu.ui.presenter.TransferOutDetailPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.DateFormatter;
import com.milavan.daimaniu.util.SnackUtil;
import com.milavan.daimaniu.util.StringUtils;

public class TransferOutDetailActivity extends BaseActivity<TransferOutDetailMvpView, TransferOutDetailPresenter> implements TransferOutDetailMvpView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.txt_status)
    TextView txtStatus;
    @Bind(R.id.txt_money)
    TextView txtMoney;
    @Bind(R.id.img_status1)
    ImageView imgStatus1;
    @Bind(R.id.img_status2)
    ImageView imgStatus2;
    @Bind(R.id.img_status3)
    ImageView imgStatus3;
    @Bind(R.id.line_status1)
    TextView lineStatus1;
    @Bind(R.id.line_status2)
    TextView lineStatus2;
    @Bind(R.id.txt_status1)
    TextView txtStatus1;
    @Bind(R.id.txt_status2)
    TextView txtStatus2;
    @Bind(R.id.txt_status3)
    TextView txtStatus3;
    @Bind(R.id.txt_account)
    TextView txtAccount;
    @Bind(R.id.txt_time_init)
    TextView txtTimeInit;
    @Bind(R.id.txt_time_done)
    TextView txtTimeDone;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;

    /**
     * Read from the "withdraw" extra; Bundle.getInt gives 0 when that key is absent.
     */
    private int withdrawId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_transfer_out_detail;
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
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with a bundle that holds the "withdraw" int.
        withdrawId = getIntent().getExtras().getInt("withdraw");
        // The presenter answers through showWithdrawDetail.
        mPresenter.queryWithdrawDetail(withdrawId);
    }

    @Override
    protected TransferOutDetailMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected TransferOutDetailPresenter obtainPresenter() {
        mPresenter = new TransferOutDetailPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(swipBackLayout, tip);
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

    }

    @Override
    public void showWithdrawDetail(WithdrawEntity entity) {
        // Any status other than 0, 1 or 2 leaves the header empty and recolors no step. Status 0
        // sets only the header text. Only lineStatus2 is ever recolored; lineStatus1 keeps its
        // layout color for every status.
        StringBuilder status = new StringBuilder();
        switch (entity.getStatus()) {
            case 0:
                status.append("提交成功");
                break;
            case 1:
                //处理中：点亮处理步骤
                status.append("处理中");
                imgStatus2.setBackgroundResource(R.mipmap.ic_account_deal_green);
                txtStatus2.setTextColor(getResources().getColor(R.color.green_normal));
                lineStatus2.setBackgroundColor(getResources().getColor(R.color.green_normal));
                break;
            case 2:
                //到帐：点亮处理和完成步骤
                imgStatus3.setBackgroundResource(R.mipmap.ic_account_complete_green);
                txtStatus3.setTextColor(getResources().getColor(R.color.green_normal));
                imgStatus2.setBackgroundResource(R.mipmap.ic_account_deal_green);
                txtStatus2.setTextColor(getResources().getColor(R.color.green_normal));
                lineStatus2.setBackgroundColor(getResources().getColor(R.color.green_normal));
                status.append("到帐成功");
                break;
        }
        StringBuilder account = new StringBuilder();
        // The holder name always appears with the fixed label suffix, even when the account part
        // below is skipped.
        account.append(entity.getName())
                .append("的支付宝");
        if (!StringUtils.isBlank(entity.getAccount())) {
            // Two spaces separate the label from the account, which is appended
            // only when it is not blank.
            account.append("  " + entity.getAccount());
        }
        txtAccount.setText(account);
        txtStatus.setText(status);
        // The minus sign is placed before the amount's string form, so a withdrawal whose string
        // is 100.00 is shown as -100.00.
        txtMoney.setText("-" + entity.getWithdraw().toString());
        txtTimeInit.setText(DateFormatter.getShortTimes(entity.getCreated()));
    }
}
