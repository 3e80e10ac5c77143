/*
 * Submits an application form and uploads ID card images for it. apply reads the stored uid, sends
 * the entity's fields to the API on an io thread and reports back on the main thread. For images,
 * tokenAndUpload first fetches an upload token, then uploadImage pushes the local file through the
 * Qiniu UploadManager and posts an IDCardEvent carrying the resulting URL on the app bus. Both Rx
 * requests are added to mCompositeSubscription, but the upload callback is not tracked there.
 */
package com.milavan.daimaniu.ui.presenter;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.IDCardEvent;
import com.milavan.daimaniu.model.bean.ApplyEntity;
import com.milavan.daimaniu.model.bean.QiniuToken;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.ApplyMvpView;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ApplyPresenter extends BasePresenter<ApplyMvpView> {
    public void apply(ApplyEntity applyEntity) {
        // The user id is read from preferences on every call rather than cached in the presenter.
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // The ten arguments are positional, so their order must match the API's apply signature;
        // the response body is ignored and only success matters.
        Subscription subscription = AppService.getsDaimaniu().apply(uid, applyEntity.getName(), applyEntity.getPhone(),
                applyEntity.getAge(), applyEntity.getJob(), applyEntity.getJobYear(), applyEntity.getProvince(), applyEntity.getCity(),
                applyEntity.getCer(), applyEntity.getCerBack())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        getMvpView().afterApply();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // HttpErrorHelper turns the failure into a server message. A null message
                        // shows nothing, and if the parsing itself throws, the fixed fallback tip
                        // is shown instead.
                        try {
                            String info = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (info != null) getMvpView().showTipMessage(info);
                        } catch (Exception e) {
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        // Added to the shared subscription set held by BasePresenter, alongside the presenter's
        // other requests.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Runs a two-step upload: the token request runs first, and only its success triggers
     * uploadImage with the same path and flag. A token failure shows a tip and uploads nothing.
     */
    public void tokenAndUpload(final String path, final int flag) {
        Subscription subscription = AppService.getsDaimaniu().qiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QiniuToken>() {
                    @Override
                    public void call(QiniuToken qiniuToken) {
                        // getData() supplies the raw token string that the upload manager needs to
                        // authorise the put.
                        uploadImage(path, qiniuToken.getData(), flag);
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

    // flag 0 marks the front side of the ID card, 1 the back side
    private void uploadImage(String path, String token, final int flag) {
        // The key is built from the current time in millis. For example, 123 gives the key
        // milavan/123.jpg.
        String picKey = "milavan/" + System.currentTimeMillis() + ".jpg";
        // A new UploadManager is created for each upload. Its result arrives through the SDK
        // callback rather than RxJava, so nothing is added to mCompositeSubscription.
        UploadManager uploadManager = new UploadManager();
        // The final null passes no upload options to put.
        uploadManager.put(path, picKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // A failed upload shows a tip and returns early, so no event is posted and no
                // listener receives a URL.
                if (!info.isOK()) {
                    getMvpView().showTipMessage("上传失败");
                    return;
                }
                // The public URL is the CDN base joined with the key the server returned; for
                // example, key milavan/123.jpg ends the URL with /milavan/123.jpg.
                String url = "http://cdn.example/" + key;
                IDCardEvent idCardEvent = new IDCardEvent();
                // Only flags 0 and 1 fill a field; any other flag still posts an event with
                // neither side set.
                if (flag == 0) {
                    idCardEvent.setCer(url);
                } else if (1 == flag) {
                    idCardEvent.setCerBack(url);
                }
                // Listeners on the app bus receive the URL; the presenter itself keeps no copy of
                // it.
                AppService.getsBus().post(idCardEvent);
            }
        }, null);
    }
}
