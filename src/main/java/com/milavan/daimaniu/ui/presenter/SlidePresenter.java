package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.DaimaniuApplication;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.SlideMvpView;

import java.util.Date;

/**
 * Back on the slides exits as on Home: a second Back within 2000 ms exits.
 */
public class SlidePresenter extends BasePresenter<SlideMvpView> {

    private long lastTime = 0;

    public void exit() {
        long currentTime = new Date().getTime();
        if (currentTime - lastTime < 2000) {
            DaimaniuApplication.exit();
        }
        lastTime = currentTime;
        getMvpView().showTipMessage("再按一次退出");
    }
}
