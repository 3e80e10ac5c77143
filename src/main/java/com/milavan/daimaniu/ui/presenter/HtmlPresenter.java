/*
 * Binds BasePresenter to the plain MvpView and adds no behaviour of its own.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.base.MvpView;

public class HtmlPresenter extends BasePresenter<MvpView> {
}
