/*
 * View contract with two callbacks: one takes a WalletEntity for course income, the other a List
 * of AccountFlowEntity records.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.AccountFlowEntity;
import com.milavan.daimaniu.model.bean.WalletEntity;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface EarnMvpView extends MvpView {
    public void showCourseInView(WalletEntity walletEntity);
    public void showAccountFlow(List<AccountFlowEntity> accountFlowEntityList);
}
