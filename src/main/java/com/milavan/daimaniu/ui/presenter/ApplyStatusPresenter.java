/*
 * Fetches the stored user's application status and passes the returned entity to the view for
 * display. The query runs on an io thread, the result or error is delivered on the main thread,
 * and the subscription joins the base presenter's shared set.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.TeacherStatusEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.ApplyStatusMvpView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ApplyStatusPresenter extends BasePresenter<ApplyStatusMvpView> {
    public void teacherStatus() {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // Only the uid is sent, so the status returned is always for whichever user is currently
        // stored in preferences.
        Subscription subscription = AppService.getsDaimaniu().queryApplyStatus(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TeacherStatusEntity>() {
                    @Override
                    public void call(TeacherStatusEntity teacherStatusEntity) {
                        // The whole entity is handed over unchanged; deciding which tip to show
                        // from it is left to the view.
                        getMvpView().showApplyTips(teacherStatusEntity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A null message from HttpErrorHelper is skipped silently; only an
                        // exception during parsing falls back to the fixed tip.
                        try {
                            String info = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (info != null) getMvpView().showTipMessage(info);
                        } catch (Exception e) {
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
