/*
 * Publishes a new course by passing each field of an OfferCourseEntity to the offerCourse
 * endpoint. The request runs on the IO scheduler and reports back on the main thread, either with
 * a success tip or with the server's error message.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.OfferCourseEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.OfferCourseMvpView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OfferCoursePresenter extends BasePresenter<OfferCourseMvpView> {

    public void offerCourse(OfferCourseEntity offerEntity){
        // Arguments are positional, so their order here must match the endpoint's parameter order
        // exactly. The user id comes from the entity, not from preferences as in the other
        // presenters.
        Subscription subscription = AppService.getsDaimaniu()
                .offerCourse(offerEntity.getUid(), offerEntity.getTitle(),
                        offerEntity.getCover(), offerEntity.getIntro(),
                        offerEntity.getStartTime(), offerEntity.getDuringTime(),
                        offerEntity.getDeadTime(), offerEntity.getPrice(),
                        offerEntity.getMaxLimit(), offerEntity.getMinLimit(),
                        offerEntity.getAddress(), offerEntity.getProvince(),
                        offerEntity.getCity(), offerEntity.getArea(),
                        offerEntity.getContact(), offerEntity.getAllowOut(),
                        offerEntity.getDoc(), offerEntity.getDemo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Success only shows a tip; the view is neither closed nor cleared by this
                        // presenter.
                        getMvpView().showTipMessage("发布成功");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A null parsed message shows nothing; any exception during parsing falls
                        // back to the generic "service error" tip.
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
        // Kept in the composite subscription so it can be unsubscribed with the presenter's other
        // requests.
        mCompositeSubscription.add(subscription);
    }
}
