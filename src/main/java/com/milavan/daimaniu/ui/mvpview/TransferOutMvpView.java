/*
 * View contract with a success hook and a callback that receives an AccountEntity as transfer
 * history.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.AccountEntity;
import com.milavan.daimaniu.ui.base.MvpView;

public interface TransferOutMvpView extends MvpView {
    public void transferSuccess();
    public void transferHistory(AccountEntity accountEntity);
}
