/*
 * View contract with one callback that receives a WithdrawEntity to show.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.WithdrawEntity;
import com.milavan.daimaniu.ui.base.MvpView;

public interface TransferOutDetailMvpView extends MvpView {
    public void showWithdrawDetail(WithdrawEntity withdrawEntity);
}
