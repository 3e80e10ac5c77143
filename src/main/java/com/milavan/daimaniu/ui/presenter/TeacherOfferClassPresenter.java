/*
 * Backs the screen where a teacher schedules a class for a course, either a first time through
 * openClass or again for an existing record through openClassAgain. Both send every field of an
 * OfferClassEntity plus the int stored under "uid" in preferences, run on the IO scheduler, report
 * on the main thread and add their subscription to the inherited mCompositeSubscription. dataCheck
 * checks the entity locally and shows the first problem it finds as a tip; it makes no network
 * call and the open methods do not call it.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.OfferClassEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.TeacherOfferClassMvpView;
import com.milavan.daimaniu.util.StringUtils;

import java.math.BigDecimal;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 老师开课
 */

public class TeacherOfferClassPresenter extends BasePresenter<TeacherOfferClassMvpView> {

    public void openClass(int courseId,OfferClassEntity offerClassEntity) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // The argument order here must match openClass on the service: the fourteen entity fields
        // in this sequence, with uid last.
        Subscription subscription = AppService.getsDaimaniu().openClass(courseId,
                offerClassEntity.getStartTime(), offerClassEntity.getDuringTime(), offerClassEntity.getDeadTime(),
                offerClassEntity.getPrice(),offerClassEntity.getDisplayPrice()
                , offerClassEntity.getMaxLimit(), offerClassEntity.getMinLimit(), offerClassEntity.getAddress(),
                offerClassEntity.getProvince(),offerClassEntity.getCity(),offerClassEntity.getArea(),
                offerClassEntity.getLan(), offerClassEntity.getLat(), offerClassEntity.getAllowOut(), uid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Any successful response counts as opened; its content is not read.
                        getMvpView().openSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A parsable server message is shown when it is not null; any exception
                        // while parsing, such as a null result from parseMessage, shows a generic
                        // tip instead.
                        try {
                            String s = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (s != null) {
                                getMvpView().showTipMessage(s);
                            }
                        } catch (Exception e) {
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }
    /**
     * Same request as openClass except that recordId follows courseId, and the success and error
     * handling are the same as well.
     */
    public void openClassAgain(int courseId,int recordId,OfferClassEntity offerClassEntity) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription = AppService.getsDaimaniu().openClassAgain(courseId,recordId,
                offerClassEntity.getStartTime(), offerClassEntity.getDuringTime(), offerClassEntity.getDeadTime(),
                offerClassEntity.getPrice(),offerClassEntity.getDisplayPrice()
                , offerClassEntity.getMaxLimit(), offerClassEntity.getMinLimit(), offerClassEntity.getAddress(),
                offerClassEntity.getProvince(),offerClassEntity.getCity(),offerClassEntity.getArea(),
                offerClassEntity.getLan(), offerClassEntity.getLat(), offerClassEntity.getAllowOut(), uid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        getMvpView().openSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        try {
                            String s = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (s != null) {
                                getMvpView().showTipMessage(s);
                            }
                        } catch (Exception e) {
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }



    /**
     * Checks run top to bottom and stop at the first failure, so only one tip is shown per call;
     * returns true only when no check failed.
     */
    public boolean dataCheck(OfferClassEntity offerClassEntity) {
        String tip = null;
        // A value of 0 means unset for the start time, deadline and duration, so any nonzero value
        // passes, negative ones included.
        if (0 == offerClassEntity.getStartTime()) {
            tip = "请输入开课时间";
        } else if (0 == offerClassEntity.getDeadTime()) {
            tip = "请输入报名截止时间";
        } else if (0 == offerClassEntity.getDuringTime()) {
            tip = "请输入课程时长";
        } else if (0 == offerClassEntity.getMaxLimit() && 0 == offerClassEntity.getMinLimit()) {
            tip = "请输入人数范围";
        } else if (StringUtils.isBlank(offerClassEntity.getProvince())) {
            tip = "请输入地址";
        } else if (StringUtils.isBlank(offerClassEntity.getAddress())) {
            tip = "请输入详细地址";
        } else if (null == offerClassEntity.getPrice() || BigDecimal.ZERO.compareTo(offerClassEntity.getPrice()) == 0) {
            tip = "请输入价格";
        }
        if (null != tip) {
            getMvpView().showTipMessage(tip);
        }
        return null == tip;
    }
}
