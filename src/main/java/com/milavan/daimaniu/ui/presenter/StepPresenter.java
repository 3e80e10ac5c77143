package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.StepMvpView;

/**
 * Holds no logic of its own; the steps page only shows text.
 */
public class StepPresenter extends BasePresenter<StepMvpView> {
}
