/*
 * Loads history comments for a given id and shows only the entries that have at least one last
 * rate. queryId is passed as the first and third service argument, and the uid from the "uid"
 * preference as the second. The request runs on io, the result is filtered on the main thread, and
 * the subscription joins mCompositeSubscription.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.HistoryComments;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.HistoryCommentsMvpView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HistoryCommentsPresenter extends BasePresenter<HistoryCommentsMvpView> {

    public void queryHistoryComments(int queryId){
        int uid= AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription = AppService.getsDaimaniu().historyComments( queryId, uid,queryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<HistoryComments>>() {
            @Override
            public void call(List<HistoryComments> historyComments) {
                // Entries are copied into a new list only when getLastRates() is non-empty; for
                // example, three entries with one empty rate list yield two shown. Each entry's
                // getLastRates() is dereferenced, so it must not return null.
                List<HistoryComments> histories=new ArrayList<>();
                for (HistoryComments comments:historyComments){
                    if (!comments.getLastRates().isEmpty())
                        histories.add(comments);
                }
                getMvpView().loadComments(histories);
                // Clearing the received list does not affect the view, because loadComments was
                // given the separate filtered list.
                historyComments.clear();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failure still sends an empty list to loadComments before the tip, so the view
                // always gets a load call.
                List<HistoryComments> historyComments= new ArrayList<>();
                getMvpView().loadComments(historyComments);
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
}
