/*
 * Backs the screen where a teacher submits a course for review, either as a new course or
 * resubmitted under an existing courseId. Both submit paths send title, cover, intro and the doc
 * and demo flags with the int stored under "uid" from preferences, run on the IO scheduler, report
 * on the main thread and are tracked in the inherited mCompositeSubscription. offerCourseCheck
 * checks the entity locally and shows the first failing rule as a tip. A cover image is uploaded
 * in two steps: tokenAndUpload fetches a Qiniu token, then uploadImage sends the file and passes
 * the image URL to the view through addImgs.
 */
package com.milavan.daimaniu.ui.presenter;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.QiniuToken;
import com.milavan.daimaniu.model.bean.TeacherOfferCourseEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.TeacherOfferCourseMvpView;
import com.milavan.daimaniu.util.StringUtils;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 老师开课
 */

public class TeacherOfferCoursePresenter extends BasePresenter<TeacherOfferCourseMvpView> {

    public void teacherOfferCourse(TeacherOfferCourseEntity toc) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        // uid comes first here, while reOfferCourse takes courseId before uid.
        Subscription subscription = AppService.getsDaimaniu().newOfferCourse(uid,
                toc.getTitle(),toc.getCover(),toc.getIntro(),toc.getDoc(),toc.getDemo())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // On success a fixed submitted-and-awaiting-review tip is shown first,
                        // then afterApply runs; the response body is not read.
                        getMvpView().showTipMessage("提交成功!等待审核...");
                        getMvpView().afterApply();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Shows the parsed server message when there is one; any exception while
                        // parsing, including a null parse result, falls back to a generic tip.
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
     * Resubmits an existing course with the same fields and the same success and error handling as
     * teacherOfferCourse.
     */
    public void teacherOfferCourseAgain(int courseId,TeacherOfferCourseEntity toc) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription = AppService.getsDaimaniu().reOfferCourse(courseId,uid,
                toc.getTitle(),toc.getCover(),toc.getIntro(),toc.getDoc(),toc.getDemo())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        getMvpView().showTipMessage("提交成功!等待审核...");
                        getMvpView().afterApply();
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
     * Checks title, cover, intro, doc and demo in that order and reports only the first failure,
     * e.g. a titled course with no cover gets the cover tip even if its intro is empty; returns
     * true only when all pass.
     */
    public boolean offerCourseCheck(TeacherOfferCourseEntity offerCourseEntity) {
        String tip = null;
        if (StringUtils.isBlank(offerCourseEntity.getTitle())) {
            tip = "请输入课程名称";
        } else if (StringUtils.isBlank(offerCourseEntity.getCover())) {
            tip = "请选择封面";
        } else if (StringUtils.isBlank(offerCourseEntity.getIntro())) {
            tip = "请填写课程介绍";
        } else if (10 > offerCourseEntity.getIntro().length()) {
            tip = "课程介绍不能少于10个字符";
        } else if (-1 == offerCourseEntity.getDoc()) {
            tip = "请选择是否提供文档";
        } else if (-1 == offerCourseEntity.getDemo()) {
            tip = "请选择是否提供Demo";
        }

        if (null != tip) {
            getMvpView().showTipMessage(tip);
        }
        return null == tip;
    }

    /**
     * Fetches an upload token first, and only a successful token response goes on to the upload; a
     * token failure shows a tip and no upload is tried.
     */
    public void tokenAndUpload(String path) {
        Subscription subscription = AppService.getsDaimaniu().qiniuToken().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<QiniuToken>() {
                    @Override
                    public void call(QiniuToken qiniuToken) {
                        // Runs on the main thread with the token's data field as the upload token;
                        // the upload that follows is not added to mCompositeSubscription.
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
     * Names the file with a timestamp key, uploads it with a new UploadManager and passes no
     * upload options; a response that is not OK shows a failure tip and stops.
     */
    private void uploadImage(final String path, String token) {
        // The key is built from the current time in milliseconds, e.g.
        // "milavan/1700000000000.jpg".
        final String picKey = "milavan" + "/" + System.currentTimeMillis() + ".jpg";
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, picKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo responseInfo, JSONObject jsonObject) {
                if (!responseInfo.isOK()) {
                    getMvpView().showTipMessage("上传失败");
                    return;
                }
                // The URL is the fixed CDN prefix followed by the key given back to the handler.
                String picUrl = "http://cdn.imagehost.example/" + key;
                getMvpView().addImgs(picUrl);
            }
        }, null);
    }
}
