/*
 * Binds the wallet view to the base presenter and adds no behaviour.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.WalletMvpView;

public class WalletPresenter extends BasePresenter<WalletMvpView> {
}
