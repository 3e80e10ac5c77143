/*
 * Lists the participants of one class record and shows them in the view. No uid is read here; the
 * record id alone selects the class.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.ParticipateEntity;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.ClassDetailMvpView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ClassDetailPresenter extends BasePresenter<ClassDetailMvpView> {
    public void queryClassMembers(int recordId) {
        // The request runs on an io thread, and its subscription joins the base presenter's set
        // like the others.
        Subscription subscription = AppService.getsDaimaniu().classMembers(recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ParticipateEntity>>() {
                    @Override
                    public void call(List<ParticipateEntity> participateEntities) {
                        getMvpView().showClassMembers(participateEntities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Every failure shows the same fixed tip; the error is not parsed, so
                        // server messages never reach the user here.
                        getMvpView().showTipMessage("服务异常");
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
