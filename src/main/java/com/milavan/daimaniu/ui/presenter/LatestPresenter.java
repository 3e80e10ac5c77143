/*
 * Fetches the latest courses for the signed-in user and passes them to the view, or shows a tip
 * when the request fails. The request runs on the IO scheduler and its result arrives on the
 * Android main thread, so the view is only called on the UI thread.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.DiscoverCourseEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.LatestMvpView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LatestPresenter extends BasePresenter<LatestMvpView> {

    public void queryLatestCourses(int queryId){
        // The user id is the value a successful login saved under "uid" in preferences.
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription = AppService.getsDaimaniu()
                .latestCourses(queryId,uid,queryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<DiscoverCourseEntity>>() {
                    @Override
                    public void call(List<DiscoverCourseEntity> entities) {
                        getMvpView().showLatestCourses(entities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // If the parsed error carries a null message, nothing is shown. Any
                        // exception thrown while parsing the error falls back to the generic
                        // "service error" tip.
                        try {
                            String info = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (info != null) {
                                getMvpView().showTipMessage(info);
                            }
                        } catch (Exception e) {
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        // Adding the request to the composite subscription lets it be unsubscribed together with
        // the presenter's other requests.
        mCompositeSubscription.add(subscription);
    }

}
