/*
 * Backs the Alipay withdrawal screen: it pre-fills the form from the first saved account, checks
 * the entered fields and submits the withdrawal request. Each network call reads the int stored
 * under "uid" from preferences, runs on the IO scheduler, delivers on the main thread and is
 * tracked in the inherited mCompositeSubscription. transferOutCheck only checks that fields are
 * filled and is not called by transferOutAli.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.AccountEntity;
import com.milavan.daimaniu.model.bean.CodeMsgEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.TransferOutMvpView;
import com.milavan.daimaniu.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 提现页面
 *
 */

public class TransferOutPresenter extends BasePresenter<TransferOutMvpView> {

    public void queryTransferHistory() {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // The stored uid is passed for both arguments of queryHistoryAccount.
        Subscription subscription = AppService.getsDaimaniu().queryHistoryAccount(uid, uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<AccountEntity>>() {
                    @Override
                    public void call(List<AccountEntity> accountEntities) {
                        // An empty history leaves the view untouched; otherwise only the first
                        // account in the list is shown, and the rest are ignored.
                        if (!accountEntities.isEmpty()) {
                            getMvpView().transferHistory(accountEntities.get(0));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        try {
                            String s = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (s != null) {
                                getMvpView().showTipMessage(s);
                            }
                        } catch (Exception e) {
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void transferOutAli(int accountId, String alipayAccount, String alipayName, BigDecimal amount) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // uid is sent twice and the channel is always the literal "alipay", so this method serves
        // no other payout type.
        Subscription subscription = AppService.getsDaimaniu().transferOut(uid,
                uid, accountId, alipayAccount, alipayName, amount, "alipay").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CodeMsgEntity>() {
                    @Override
                    public void call(CodeMsgEntity codeMsgEntity) {
                        // A non-null CodeMsgEntity is treated as a message to show, and
                        // transferSuccess is not called; only a null result counts as success and
                        // shows the submitted tip before transferSuccess runs.
                        if (null != codeMsgEntity) {
                            getMvpView().showTipMessage(codeMsgEntity.getMsg());
                        } else {
                            getMvpView().showTipMessage("已提交提现申请!");
                            getMvpView().transferSuccess();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A parsable server message is shown when not null; any exception during
                        // parsing, such as a null parse result, shows a generic tip.
                        try {
                            String s = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (s != null) {
                                getMvpView().showTipMessage(s);
                            }
                        } catch (Exception e) {
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Checks account, name and amount in that order and shows only the first missing one, e.g. a
     * blank name with a blank amount gives just the name tip; the amount is only checked for being
     * blank.
     */
    public boolean transferOutCheck(String account, String name, String amount) {
        String tip = null;
        if (StringUtils.isBlank(account)) {
            tip = "请输入支付宝账号";
        } else if (StringUtils.isBlank(name)) {
            tip = "请输入用户姓名";
        } else if (StringUtils.isBlank(amount)) {
            tip = "请选择提现金额";
        }

        if (null != tip) {
            getMvpView().showTipMessage(tip);
        }
        // True only when all three fields passed and no tip was shown.
        return null == tip;
    }
}
