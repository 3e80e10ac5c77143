/*
 * Shows a course order's details and amounts, lets the user pick one of three payment options, and
 * starts payment through the presenter. initViews reads the order from the intent extras and the
 * user id from preferences, fills the labels, and makes the activity the click listener for the
 * three option rows. Clicking a row sets payType and recolors the rows. The pay button sends order
 * id, user id and payType to OrderPayPresenter.prePay. The answer comes back through
 * afterPayToken, which either reports success at once or runs the Alipay PayTask on a worker
 * thread and passes its result to the main thread through mHandler.
 */
package com.milavan.daimaniu.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.NewOrderBean;
import com.milavan.daimaniu.model.bean.PayBean;
import com.milavan.daimaniu.model.bean.PayResult;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.OrderPayMvpView;
import com.milavan.daimaniu.ui.presenter.OrderPayPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.ui.weidget.TipDialog;
import com.milavan.daimaniu.util.CustomDialog;
import com.milavan.daimaniu.util.DateFormatter;
import com.milavan.daimaniu.util.SnackUtil;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

public class OrderPayActivity extends BaseActivity<OrderPayMvpView,OrderPayPresenter> implements OrderPayMvpView {
    /**
     * Message tag that links the worker thread's Alipay result to the matching case in mHandler.
     */
    private static final int SDK_ALIPAY = 46;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.txt_amount)
    TextView txtAmount;
    @Bind(R.id.txt_account)
    TextView txtAccount;
    @Bind(R.id.check1)
    ImageView check1;
    @Bind(R.id.rl_account)
    RelativeLayout rlAccount;
    @Bind(R.id.txt_alipay)
    TextView txtAlipay;
    @Bind(R.id.check2)
    ImageView check2;
    @Bind(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @Bind(R.id.txt_wechat)
    TextView txtWechat;
    @Bind(R.id.check3)
    ImageView check3;
    @Bind(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @Bind(R.id.txt_price)
    TextView txtPrice;
    @Bind(R.id.un_coupon)
    TextView unCoupon;
    @Bind(R.id.txt_coupon)
    TextView txtCoupon;
    @Bind(R.id.txt_balance)
    TextView txtBalance;
    @Bind(R.id.txt_total)
    TextView txtTotal;
    @Bind(R.id.btn_pay)
    Button btnPay;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;

    /**
     * Selected option, matching switchPayType's cases: 0 is the account row, 1 is rl_alipay and 2
     * is rl_wechat. It starts at 1 and is sent unchanged to prePay if the user never taps a row.
     */
    private int payType = 1;
    /**
     * Read from the newOrder extra in initViews; setPay reads its order id, so it must be set
     * before the button can fire.
     */
    private NewOrderBean orderBean;
    /**
     * Read once from the uid int preference in initViews and not refreshed afterwards.
     */
    private int uid;
    private TipDialog tipDialog;
    /**
     * 提交订单
     */
    @OnClick(R.id.btn_pay)
    void setPay() {
        mPresenter.prePay(orderBean.getOrderId(),uid,payType);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initViews() {
        // A finished swipe and the toolbar back arrow both go through onBackPressed, so both
        // behave like the system back key.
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

        // The launching intent must carry a serializable NewOrderBean under newOrder, because
        // getExtras() is used without a check.
        orderBean = (NewOrderBean) getIntent().getExtras().getSerializable("newOrder");
        uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        tipDialog = new TipDialog(this,R.style.dialog);
        initOrderPay(orderBean);

    }
    /**
     * totalMoney, couponMoney and realMoney must be non-null here, since toString is called on
     * each; only the bonus amount is given a fallback.
     */
    private void initOrderPay(NewOrderBean entity){
        txtTitle.setText(entity.getCourseTitle());
        txtTime.setText(DateFormatter.getTime(entity.getStartTime()));
        txtAmount.setText(String.valueOf(entity.getNum()));
        // For example, a totalMoney of 99.00 shows the prefix and then 99.00. The coupon and
        // balance lines add a leading "- " so they read as deductions.
        txtPrice.setText("\u00a5 ".concat(entity.getTotalMoney().toString()));
        txtCoupon.setText("- \u00a5 ".concat(entity.getCouponMoney().toString()));
        // A missing bonus is replaced by zero on the bean itself. The label then shows the prefix
        // followed by 0, and later reads of orderBean get zero rather than null.
        if(entity.getBonusMoney()==null){
            entity.setBonusMoney(BigDecimal.ZERO);
        }
        txtBalance.setText("- \u00a5 ".concat(entity.getBonusMoney().toString()));
        // Shown without the prefix, and taken from the bean's realMoney rather than worked out
        // from price, coupon and bonus.
        txtTotal.setText(entity.getRealMoney().toString());

        // All three rows share the activity's onClick, which tells them apart by view id.
        rlAccount.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);
        rlWechat.setOnClickListener(this);

    }
    /**
     * Marks the chosen row: its label turns black_text and its check icon shows as selected, while
     * the other two turn grey and unselected. Any value other than 0, 1 or 2 leaves the views as
     * they are.
     */
    private void switchPayType(int type){
        switch (type){
            case 0:
                txtAccount.setTextColor(getResources().getColor(R.color.black_text));
                txtAlipay.setTextColor(getResources().getColor(R.color.grey_text));
                txtWechat.setTextColor(getResources().getColor(R.color.grey_text));
                check1.setBackgroundResource(R.mipmap.ic_pay_selected);
                check2.setBackgroundResource(R.mipmap.ic_pay_unselected);
                check3.setBackgroundResource(R.mipmap.ic_pay_unselected);
                break;
            case 1:
                txtAlipay.setTextColor(getResources().getColor(R.color.black_text));
                txtAccount.setTextColor(getResources().getColor(R.color.grey_text));
                txtWechat.setTextColor(getResources().getColor(R.color.grey_text));
                check2.setBackgroundResource(R.mipmap.ic_pay_selected);
                check1.setBackgroundResource(R.mipmap.ic_pay_unselected);
                check3.setBackgroundResource(R.mipmap.ic_pay_unselected);
                break;
            case 2:
                txtWechat.setTextColor(getResources().getColor(R.color.black_text));
                txtAlipay.setTextColor(getResources().getColor(R.color.grey_text));
                txtAccount.setTextColor(getResources().getColor(R.color.grey_text));
                check3.setBackgroundResource(R.mipmap.ic_pay_selected);
                check2.setBackgroundResource(R.mipmap.ic_pay_unselected);
                check1.setBackgroundResource(R.mipmap.ic_pay_unselected);
                break;
            default:
                break;
        }
    }

    @Override
    protected OrderPayMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected OrderPayPresenter obtainPresenter() {
        mPresenter = new OrderPayPresenter();
        return (OrderPayPresenter) mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        // Tips appear as a snackbar anchored to the swipe layout.
        SnackUtil.show(swipBackLayout,tip);
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void setClickable(boolean flag) {

    }

    /**
     * Only the three option rows are wired to this method. Any other id would leave payType
     * unchanged but still redraw the current choice.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_account:
                payType = 0;
                break;
            case R.id.rl_alipay:
                payType = 1;
                break;
            case R.id.rl_wechat:
                payType = 2;
                break;
        }
        switchPayType(payType);
    }

    @Override
    public void afterPayToken(final PayBean payBean) {
        // Branches on the pay type that PayBean reports, not on the local payType. Type 0 needs no
        // outside step and goes straight to the success dialog.
        switch (payBean.getPayType()){
            case 0:
                paySuccess();
                break;
            case 1:
                /**
                 * 支付宝 进行支付
                 */
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // PayTask.pay blocks until the Alipay flow ends and returns the raw result
                        // string, which is why it runs on its own thread and not the UI thread.
                        PayTask alipay = new PayTask(OrderPayActivity.this);
                        String result = alipay.pay(payBean.getPayToken());
                        // The result has to go back to the main thread because paySuccess and
                        // showTipMessage touch views.
                        Message msg = new Message();
                        msg.what = SDK_ALIPAY;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            case 2:
                /**
                 * 微信支付
                 */

                break;
        }
    }

    /**
     * Created with the activity on the main thread, so messages sent from the pay thread are
     * handled on the UI looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_ALIPAY:
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();

                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showTipMessage("支付结果确认中");

                        } else {
                            showTipMessage("支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Closes the screen 400 ms later; finish is called from the Timer's own thread, not the UI
     * thread.
     */
    private void orderClose(){
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                finish();
            }
        };
        timer.schedule(task,400);
    }
    /**
     * Shows a single-message dialog. Both callbacks are empty, so dismissing it leaves the user on
     * this screen.
     */
    private void paySuccess(){
        CustomDialog.showRadioDialog(this, "订单支付成功,马上去讨论组交流吧!", new CustomDialog.DialogClickListener() {
            @Override
            public void confirm() {
            }

            @Override
            public void cancel() {

            }
        });
    }
}
