/*
 * Loads pages of discover courses for a city and keyword, and lets the user favourite or
 * unfavourite items. Each method builds one Rx request that runs on the io scheduler and delivers
 * results on the Android main thread. refreshDiscover always asks for 15 items from offset 0 and
 * replaces the view's data. loadMoreDiscover asks for 15 items from an offset the caller supplies
 * and appends them through loadMoreData. Every subscription is added to the inherited
 * mCompositeSubscription, and favor and deleteFavor read the uid from the "uid" preference instead
 * of taking it as a parameter.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.CodeMsgEntity;
import com.milavan.daimaniu.model.bean.DiscoverCourseEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.DiscoverMvpView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DiscoverPresenter extends BasePresenter<DiscoverMvpView> {

    /**
     * Fetches the first page, offset 0 with limit 15, and the view's first-in flag decides the
     * feedback. On the first load stopRefresh gets null and the flag is cleared, so only later
     * refreshes show the success text.
     */
    public void refreshDiscover(String city,String keyword,int uid){
        Subscription subscription= AppService.getsDaimaniu().queryCourses(city, keyword,uid, 0, 15).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<DiscoverCourseEntity>>() {
            @Override
            public void call(List<DiscoverCourseEntity> courseEntities) {
                if (getMvpView().isFirstIn()){
                    getMvpView().stopRefresh(null);
                    getMvpView().setFirestIn(false);
                }else
                    getMvpView().stopRefresh("加载成功");

                getMvpView().refreshData(courseEntities);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The refresh indicator is stopped before the error is parsed, so it ends even if
                // parsing throws. A null parsed message shows no tip, and an exception during
                // parsing falls back to the generic service-error tip.
                getMvpView().stopRefresh(null);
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
     * The offset is passed through unchanged, so the caller must track how many items it already
     * holds. For example, after two pages of 15 it passes 30.
     */
    public void loadMoreDiscover(String city,String keyword,int uid,int offset){
        Subscription subscription= AppService.getsDaimaniu().queryCourses(city, keyword,uid, offset, 15).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<DiscoverCourseEntity>>() {
            @Override
            public void call(List<DiscoverCourseEntity> courseEntities) {
                getMvpView().loadMoreData(courseEntities);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A load-more failure also calls stopRefresh(null), the same indicator call that
                // the refresh path uses.
                getMvpView().stopRefresh(null);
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
     * The type value goes to the server unchanged. A null response or a response without a message
     * shows the default favourited tip; otherwise the server's message is shown.
     */
    public void favor(int targetId,int type){
        int uid= AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription=AppService.getsDaimaniu().favor(uid, targetId, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CodeMsgEntity>() {
            @Override
            public void call(CodeMsgEntity codeMsgEntity) {
                if (codeMsgEntity==null||codeMsgEntity.getMsg()==null)
                    getMvpView().showTipMessage("收藏成功");
                else
                    getMvpView().showTipMessage(codeMsgEntity.getMsg());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        mCompositeSubscription.add(subscription);
    }

    public void deleteFavor(int targetId,int type){
        int uid= AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription=AppService.getsDaimaniu().deleteFavor(uid, targetId, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CodeMsgEntity>() {
            @Override
            public void call(CodeMsgEntity codeMsgEntity) {
                // Works like favor, but a missing message falls back to the cancelled-favourite
                // tip instead.
                if (codeMsgEntity==null||codeMsgEntity.getMsg()==null)
                    getMvpView().showTipMessage("取消收藏");
                else
                    getMvpView().showTipMessage(codeMsgEntity.getMsg());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        mCompositeSubscription.add(subscription);
    }
}
