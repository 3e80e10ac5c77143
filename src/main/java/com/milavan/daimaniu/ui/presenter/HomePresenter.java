/*
 * Handles press-twice-to-exit and registers a push token with the server. exit compares each press
 * time with the previous one kept in lastTime. bindXG sends the token on io and stores it locally
 * only after the server call succeeds.
 */
package com.milavan.daimaniu.ui.presenter;

import android.os.Build;
import android.util.Log;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.core.DaimaniuApplication;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.HomeMvpView;
import com.milavan.daimaniu.util.CommonUtil;

import java.util.Date;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeMvpView> {

    /**
     * Both timestamps start at 0, so the first press is always far outside the 2000 ms window.
     */
    private long currentTime=0;
    private long lastTime=0;

    /**
     * A press within 2000 ms of the previous one calls DaimaniuApplication.exit(). In every case
     * lastTime is then updated and the press-again tip is shown. For example, presses at t and
     * t+1500 ms reach exit, while presses at t and t+2500 ms only repeat the tip.
     */
    public void exit(){
        currentTime=new Date().getTime();
        if(currentTime-lastTime<2000)
            DaimaniuApplication.exit();
        lastTime=currentTime;
        getMvpView().showTipMessage("再按一次退出");
    }

    public void bindXG(String token){
        final int uid= AppService.getsPreferencesHelper().getIntConfig("uid");
        // bindPush receives the uid, the token, a fixed 0, the app version code and the device
        // model.
        Subscription subscription= AppService.getsDaimaniu().bindPush(uid, token,0, CommonUtil.getAppVersionCode(),Build.MODEL).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                Log.d("bindPush","bindPushSuccess");
                // The token is saved under "XGToken" only on success; a failed bind only logs and
                // stores nothing.
                AppService.getsPreferencesHelper().saveConfig("XGToken",token);
            }
        }, new Action1<Throwable>() {

            @Override
            public void call(Throwable throwable) {
                Log.d("bindPush","bindPushError");
            }
        });
        mCompositeSubscription.add(subscription);
    }
}
