/*
 * Fetches the selectable skill tags from the service and shows them on the bound view, or shows an
 * error tip when the request fails.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.TagsEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.TagSkillMvpView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TagSkillPresenter extends BasePresenter<TagSkillMvpView> {

    /**
     * Loads the skill tags a teacher can choose from.
     */
    public void querySkillTags() {
        // Requested on an IO thread, with both callbacks delivered on the main thread so they can
        // update the view.
        Subscription subscription = AppService.getsDaimaniu().querySkillTags().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<TagsEntity>>() {
            @Override
            public void call(List<TagsEntity> tagsEntities) {
                getMvpView().showTagsView(tagsEntities);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A parsed message of null shows no tip. Any exception while parsing, including a
                // null from parseMessage, shows the fixed fallback tip instead.
                try {
                    String info = HttpErrorHelper.parseMessage(throwable).getMsg();
                    if (info != null)
                        getMvpView().showTipMessage(info);
                } catch (Exception e) {
                    getMvpView().showTipMessage("服务异常");
                }
            }
        });
        // Kept in the presenter's composite subscription with its other requests.
        mCompositeSubscription.add(subscription);
    }
}
