/*
 * Fetches a page of comments for a course, sending the stored uid with the request, and shows them
 * in the view. Errors show the server's message when one can be parsed, otherwise the fixed
 * fallback tip.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.CommentEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.CommentsMvpView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CommentsPresenter extends BasePresenter<CommentsMvpView> {
    public void queryComments(int courseId, int offset, int limit) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // courseId fills the first two slots, followed by uid and paging; offset 40 with limit 20
        // asks for the third page of twenty.
        Subscription subscription = AppService.getsDaimaniu().queryComments(courseId, courseId, uid, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<CommentEntity>>() {
                    @Override
                    public void call(List<CommentEntity> commentEntities) {
                        getMvpView().showComments(commentEntities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // No empty list is sent on failure, so the view keeps its current comments
                        // and only a tip appears.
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
