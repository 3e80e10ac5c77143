package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.core.DaimaniuFactory;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.SettingMvpView;

public class SettingPresenter extends BasePresenter<SettingMvpView> {

    /**
     * Forgets the login: the saved uid, role and token, the cached user and the auth header. Then
     * the screen opens the login again.
     */
    public void logout() {
        AppService.getsPreferencesHelper().removeConfig("uid");
        AppService.getsPreferencesHelper().removeConfig("confirm");
        AppService.getsPreferencesHelper().removeConfig("token");
        AppService.getsDBHelper().getDaoSession().getUserDao().deleteAll();
        DaimaniuFactory.daimaniuClient.addAuth(null);
        getMvpView().setClickable(true);
        getMvpView().reStart();
    }
}
