/*
 * Collects a transfer-out request (account, account holder name and amount) and hands it to
 * TransferOutPresenter for checking and submission. On start it asks the presenter for the last
 * transfer record, which comes back through transferHistory to prefill the name, the account and
 * accountId. Tapping the amount row opens a dialog of preset amounts; the checked radio id is
 * tracked in currentSelected and, on confirm, written into the amount field as text. When the
 * presenter reports success through transferSuccess, the screen closes itself after a short delay.
 */
package com.milavan.daimaniu.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.AccountEntity;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.TransferOutMvpView;
import com.milavan.daimaniu.ui.presenter.TransferOutPresenter;
import com.milavan.daimaniu.ui.weidget.MultiRadioGroup;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.SnackUtil;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

public class TransferOutActivity extends BaseActivity<TransferOutMvpView, TransferOutPresenter> implements TransferOutMvpView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.account)
    EditText editAccount;
    @Bind(R.id.name)
    EditText editName;
    @Bind(R.id.amount)
    EditText editAmount;
    @Bind(R.id.rl_amount)
    RelativeLayout rlAmount;
    @Bind(R.id.btn_transfer_out)
    Button btnTransferOut;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;

    private Dialog dialog;
    private MultiRadioGroup multiRadioGroup;
    /**
     * Set only from the checked amount text, just before submission.
     */
    private BigDecimal amount = BigDecimal.ZERO;
    /**
     * Stays 0 until transferHistory supplies the id of a saved account, and is sent unchanged with
     * each submission.
     */
    private int accountId = 0;
    /**
     * Both start at radio1, so radio1 counts as the highlighted choice until another button is
     * checked; lastSelected names the button whose text is currently green.
     */
    private int lastSelected = R.id.radio1;
    private int currentSelected = R.id.radio1;

    @OnClick(R.id.btn_transfer_out)
    void setTransferOut() {
        String account = editAccount.getText().toString().trim();
        String name = editName.getText().toString().trim();
        String strAmount = editAmount.getText().toString().trim();
        if (mPresenter.transferOutCheck(account, name, strAmount)) {
            amount = new BigDecimal(strAmount);
            mPresenter.transferOutAli(accountId, account, name, amount);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_transfer_out;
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
        // The presenter answers through transferHistory, which fills the name, account and
        // accountId.
        mPresenter.queryTransferHistory();
        // The activity's own onClick handles this row by showing the amount dialog, so initDialog
        // must have created the dialog before the first tap.
        rlAmount.setOnClickListener(this);
        initDialog();
    }

    @Override
    protected TransferOutMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected TransferOutPresenter obtainPresenter() {
        mPresenter = new TransferOutPresenter();
        return mPresenter;
    }

    private void initDialog() {
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.activity_transfer_out_amount);
        multiRadioGroup = (MultiRadioGroup) dialog.findViewById(R.id.multiRadioGroup);
        multiRadioGroup.setOnCheckedChangeListener(new MultiRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiRadioGroup group, int checkedId) {
                // Example: with radio1 green, checking radio3 turns radio1 grey and radio3 green,
                // then records radio3 as lastSelected. Checking the already highlighted button
                // changes nothing.
                currentSelected = checkedId;
                if (currentSelected != lastSelected) {
                    RadioButton last = (RadioButton) group.findViewById(lastSelected);
                    RadioButton current = (RadioButton) group.findViewById(currentSelected);
                    last.setTextColor(getResources().getColor(R.color.grey_text));
                    current.setTextColor(getResources().getColor(R.color.green_normal));
                    lastSelected = currentSelected;
                }
            }
        });
        Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button confirm = (Button) dialog.findViewById(R.id.btn_confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the checked id to a preset amount: radio4 gives "500", for example. An id
                // outside radio1 to radio6 leaves "0".
                String money = "0";
                switch (currentSelected) {
                    case R.id.radio1:
                        money = "50";
                        break;
                    case R.id.radio2:
                        money = "100";
                        break;
                    case R.id.radio3:
                        money = "200";
                        break;
                    case R.id.radio4:
                        money = "500";
                        break;
                    case R.id.radio5:
                        money = "800";
                        break;
                    case R.id.radio6:
                        money = "1000";
                        break;
                }
                editAmount.setText(money);
                // hide keeps the same dialog object, so the next tap on the amount row shows it
                // again with the last choice still checked.
                dialog.hide();
            }
        });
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
        // Only the amount row is routed here; any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.rl_amount:
                dialog.show();
                break;
        }
    }

    @Override
    public void transferHistory(AccountEntity entity) {
        accountId = entity.getId();
        editName.setText(entity.getName());
        editAccount.setText(entity.getAccount());
    }

    @Override
    public void transferSuccess() {
        // finish runs 600 ms later on the Timer's own thread, not on the main thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                finish();
            }
        }, 600);
    }
}
