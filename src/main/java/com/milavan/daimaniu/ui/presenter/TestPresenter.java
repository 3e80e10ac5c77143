/*
 * Presenter for TestMvpView whose initData only calls the inherited checkViewAttached.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.TestMvpView;

public class TestPresenter extends BasePresenter<TestMvpView> {

    public void initData() {
        checkViewAttached();
    }
}
