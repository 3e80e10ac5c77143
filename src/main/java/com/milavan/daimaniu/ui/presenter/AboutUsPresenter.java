/*
 * Empty presenter bound to AboutUsMvpView that adds nothing to BasePresenter.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.AboutUsMvpView;

public class AboutUsPresenter extends BasePresenter<AboutUsMvpView> {
}
