/*
 * View contract with two independent display callbacks: one takes a WalletEntity, the other a List
 * of BonusEntity records for the history view.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.BonusEntity;
import com.milavan.daimaniu.model.bean.WalletEntity;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface BonusMvpView extends MvpView {
    public void showBonusView(WalletEntity walletEntity);
    public void showBonusHistoryView(List<BonusEntity> bonusEntities);
}
