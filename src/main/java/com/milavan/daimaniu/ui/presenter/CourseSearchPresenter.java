/*
 * Runs course searches against the server and keeps a local search history in the database.
 * courseSearch sends the keyword, city and paging along with the current user id.
 * querySearchHistory reads the stored history off the main thread through getCacheSearchHistory
 * and hands it to the view, while cacheSeachHistory writes an entry directly on the caller's
 * thread. Each asynchronous result is delivered on the main thread, and its subscription is kept
 * in the base presenter's composite.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.dao.SearchHistory;
import com.milavan.daimaniu.dao.SearchHistoryDao;
import com.milavan.daimaniu.model.bean.DiscoverCourseEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.CourseSearchMvpView;

import de.greenrobot.dao.query.Query;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CourseSearchPresenter extends BasePresenter<CourseSearchMvpView> {

    public void courseSearch(String keyword, String city, int offset, int limit) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // A stored uid of -1 is sent as 0, so -1 becomes 0 while 42 is sent unchanged.
        if (-1 == uid) {
            uid = 0;
        }
        Subscription subscription = AppService.getsDaimaniu().queryCourses(city, keyword, uid, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<DiscoverCourseEntity>>() {
                    @Override
                    public void call(List<DiscoverCourseEntity> discoverCourseEntities) {
                        getMvpView().showSearchCourse(discoverCourseEntities);
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A null parsed message shows nothing, and a parsing exception shows the
                        // fixed fallback text.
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
        mCompositeSubscription.add(subscription);
    }

    public void querySearchHistory() {
        // Wrapping the database read in an Observable lets it run on the IO scheduler. It emits
        // the full list once and then completes.
        Subscription subscription = Observable.create(new Observable.OnSubscribe<List<SearchHistory>>() {
            @Override
            public void call(Subscriber<? super List<SearchHistory>> subscriber) {
                List<SearchHistory> histories = getCacheSearchHistory();
                subscriber.onNext(histories);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SearchHistory>>() {
                    @Override
                    public void call(List<SearchHistory> searchHistories) {
                        getMvpView().initSearchHistory(searchHistories);
                    }
                }, new Action1<Throwable>() {
                    // If the read fails, initSearchHistory is not called and no message is shown.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * Synchronous: it builds a query with no conditions, so it returns every stored history row
     * and blocks the calling thread while doing so.
     */
    public List<SearchHistory> getCacheSearchHistory() {
        SearchHistoryDao searchHistoryDao = AppService.getsDBHelper().getDaoSession().getSearchHistoryDao();
        Query<SearchHistory> query = searchHistoryDao.queryBuilder().build();
        return query.list();
    }

    /**
     * Inserts synchronously on the caller's thread and adds a row on every call; no check for an
     * equal existing entry is made here.
     */
    public void cacheSeachHistory(SearchHistory entity) {
        SearchHistoryDao searchHistoryDao = AppService.getsDBHelper().getDaoSession().getSearchHistoryDao();
        searchHistoryDao.insert(entity);
    }

}
