/*
 * Presenter for the message view; it has no behavior beyond its base class.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.MsgMvpView;

public class MsgPresenter extends BasePresenter<MsgMvpView> {

}
