/*
 * Binds the tribe view to the base presenter and adds no behaviour.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.TribeMvpView;

public class TribePresenter extends BasePresenter<TribeMvpView> {
}
