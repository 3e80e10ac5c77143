/*
 * Backs the teacher profile editing screen: it loads the current user detail into the view, checks
 * and submits the edited gallery, intro and tag ids, and uploads a picked photo to Qiniu. Each
 * network call reads the int stored under "uid" from preferences, runs the request on the IO
 * scheduler, delivers results on the Android main thread and is added to the inherited
 * mCompositeSubscription. Photo upload takes two steps: tokenAndUpload fetches an upload token,
 * then uploadImage sends the file and hands the built image URL to the view through addImgs.
 * teacherInfoCheck runs only locally, and neither it nor modifyTeacherInfo calls the other.
 */
package com.milavan.daimaniu.ui.presenter;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.ModifyTeacherInfoEntity;
import com.milavan.daimaniu.model.bean.QiniuToken;
import com.milavan.daimaniu.model.bean.UserDetailEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.TeacherIntroMvpView;
import com.milavan.daimaniu.util.StringUtils;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 编辑老师个人简介
 *
 */

public class TeacherIntroPresenter extends BasePresenter<TeacherIntroMvpView> {

    public void queryTeacherInfo() {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // The same stored uid is passed as all three arguments of queryUserDetail, and the loaded
        // detail goes straight to beforeModify; the error handler is empty, so a failed load shows
        // no tip.
        Subscription subscription = AppService.getsDaimaniu().queryUserDetail(uid, uid, uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserDetailEntity>() {
                    @Override
                    public void call(UserDetailEntity userDetailEntity) {
                        getMvpView().beforeModify(userDetailEntity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void modifyTeacherInfo(ModifyTeacherInfoEntity modifyTeacherInfoEntity) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // Gallery, intro and tag ids are forwarded exactly as the entity holds them, so any
        // joining of several images or tags must already be done by the caller.
        Subscription subscription = AppService.getsDaimaniu().mofifyTeacherInfo(uid,modifyTeacherInfoEntity.getGallery(), modifyTeacherInfoEntity.getIntro(),modifyTeacherInfoEntity.getTagIds()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // The response body is ignored; only the fact that the call succeeded
                        // reaches the view.
                        getMvpView().afterModify();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // If the server message can be parsed it is shown, and a null message
                        // shows nothing; any exception while parsing, including a
                        // NullPointerException when parseMessage returns null, falls back to a
                        // generic tip.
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

    public boolean teacherInfoCheck(ModifyTeacherInfoEntity modifyTeacherInfoEntity) {
        // Checks run in a fixed order and only the first failure is reported, e.g. a set gallery
        // with a 15-character intro yields the minimum-length tip and tag ids are never looked at.
        String tip = null;
        if (StringUtils.isBlank(modifyTeacherInfoEntity.getGallery())) {
            tip = "请选择个人照片";
        } else if (StringUtils.isBlank(modifyTeacherInfoEntity.getIntro())) {
            tip = "请输入个人经历";
        } else if (20 > modifyTeacherInfoEntity.getIntro().length()) {
            tip = "个人经历至少20个字符";
        } else if (StringUtils.isBlank(modifyTeacherInfoEntity.getTagIds())) {
            tip = "请选择擅长技能";
        }
        if (null != tip) {
            getMvpView().showTipMessage(tip);
        }
        // Returns true only when every check passed and no tip was shown.
        return null == tip;
    }

    public void tokenAndUpload(String path) {
        Subscription subscription = AppService.getsDaimaniu().qiniuToken().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<QiniuToken>() {
                    @Override
                    public void call(QiniuToken qiniuToken) {
                        // The token's data field is used as the upload token; the upload starts
                        // inside this main-thread callback and is not added to
                        // mCompositeSubscription.
                        uploadImage(path, qiniuToken.getData());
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
     * Stores the file at path under a timestamp key using the given token, then reports either a
     * failure tip or the public URL of the stored image.
     */
    private void uploadImage(final String path, String token) {
        // The key is built from the current time in milliseconds, e.g.
        // "milavan/1700000000000.jpg".
        final String picKey = "milavan" + "/" + System.currentTimeMillis() + ".jpg";
        // A fresh UploadManager is created for each upload; no manager is kept between calls.
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, picKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
                if (!responseInfo.isOK()) {
                    getMvpView().showTipMessage("上传失败");
                    return;
                }
                // The URL is built from the key passed back to the handler, not from picKey, by
                // putting a fixed CDN prefix in front of it.
                String picUrl = "http://cdn.imagehost.example/" + key;
                getMvpView().addImgs(picUrl);
            }
        }, null);
    }
}
