/*
 * Validates and submits a rating with comment text for a course order. commentCheck reports
 * whether the input passes and shows the first failing rule as a tip. addComments sends the data
 * without rechecking it, so callers that want validation must call commentCheck before it.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.CommentMvpView;
import com.milavan.daimaniu.util.StringUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CommentPresenter extends BasePresenter<CommentMvpView> {
    public void addComments(int courseId, int orderId, int rate, String comment) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // courseId is passed twice, followed by the order id, rate, text and finally the uid,
        // matching the API's parameter order.
        Subscription subscription = AppService.getsDaimaniu().addComments(courseId, courseId, orderId, rate, comment, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // The response body is ignored; reaching this callback is itself the
                        // success signal for the view.
                        getMvpView().afterComment();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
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

    /**
     * Rules are checked in order and only the first failure is reported: rate -1 means no rating
     * was chosen, then blank text, then a length under 5 or over 100 characters. For example, a
     * 3-character comment with rate 4 fails the minimum-length rule and returns false.
     */
    public boolean commentCheck(int rate, String comment) {
        String tip = null;
        if (-1 == rate) {
            tip = "请输入一个评分";
        } else if (StringUtils.isBlank(comment)) {
            tip = "请输入您的评论";
        } else if (5 > comment.length()) {
            tip = "评论不能少于5个字符";
        } else if (100 < comment.length()) {
            tip = "评论不能多于100个字";
        }
        if (tip != null) {
            getMvpView().showTipMessage(tip);
        }
        // True only when no rule set a tip, which is also exactly when nothing was shown.
        return tip == null;
    }
}
