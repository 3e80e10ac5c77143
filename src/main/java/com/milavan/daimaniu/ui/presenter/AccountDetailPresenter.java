/*
 * Empty presenter for AccountDetailMvpView that relies only on what BasePresenter supplies.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.AccountDetailMvpView;

public class AccountDetailPresenter extends BasePresenter<AccountDetailMvpView> {
}
