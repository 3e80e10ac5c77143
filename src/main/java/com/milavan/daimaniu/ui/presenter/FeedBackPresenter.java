/*
 * Validates and submits user feedback made of a title, content and contact. feedback does not call
 * inputCheck itself, so the caller must run the check first and submit only when it returns true.
 * On success the view's afterFeedback runs on the main thread. Errors become tips through
 * HttpErrorHelper, with a generic fallback if parsing throws.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.FeedBackMvpView;
import com.milavan.daimaniu.util.CommonUtil;
import com.milavan.daimaniu.util.StringUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FeedBackPresenter extends BasePresenter<FeedBackMvpView> {

    public void feedback(String title, String content, String contact){
        int uid= AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription= AppService.getsDaimaniu().feedback(uid, title, content, contact).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The response body is ignored; any successful emission counts as a completed
                // submission.
                getMvpView().afterFeedback();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                try {
                    String info=HttpErrorHelper.parseMessage(throwable).getMsg();
                    if (info!=null)
                        getMvpView().showTipMessage(info);
                } catch (Exception e) {
                    getMvpView().showTipMessage("服务异常");
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Checks run in order: title, content, then contact. Only the first failure is reported, as a
     * single tip. A contact passes if either the phone check or the email check accepts it.
     * Returns true only when no tip was set; for example, a blank title and blank content show
     * only the title tip and return false.
     */
    public boolean inputCheck(String title, String content, String contact) {
        String tip=null;
        if(StringUtils.isBlank(title))
            tip="请输入标题";
        else if (StringUtils.isBlank(content))
            tip="请输入反馈内容";
        else if (StringUtils.isBlank(contact))
            tip="请输入联系方式";
        else{
            if (!CommonUtil.isPhoneNumber(contact)&&!CommonUtil.isEmailNumber(contact))
                tip="联系方式的格式不正确";
        }
        if(tip!=null)
            getMvpView().showTipMessage(tip);
        return tip==null;
    }
}
