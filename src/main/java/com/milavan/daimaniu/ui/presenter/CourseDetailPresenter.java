/*
 * Drives the course detail screen: loading a course either with a specific record or on its own,
 * loading the teacher's profile, adding and removing a favorite, sharing for a bonus, and reading
 * the first page of comments. Each method starts one network request on the IO scheduler, receives
 * its result on the main thread, pushes it to the view, and registers the subscription with the
 * base presenter's composite. Five of the methods read the current user id from preferences, while
 * queryCourseDetail and queryTeacherDetail take it as an argument. queryCourseForFavor is the only
 * method that chains a second request, calling queryTeacherDetail once the course arrives.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.model.bean.CodeMsgEntity;
import com.milavan.daimaniu.model.bean.CommentEntity;
import com.milavan.daimaniu.model.bean.DiscoverCourseEntity;
import com.milavan.daimaniu.model.bean.ShareEntity;
import com.milavan.daimaniu.model.bean.UserDetailEntity;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.CourseDetailMvpView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CourseDetailPresenter extends BasePresenter<CourseDetailMvpView> {

    /**
     * Loads a course together with one of its records. courseId fills three of the argument
     * positions, recordId is second and uid is last.
     */
    public void queryCourseDetail(int uid, int courseId, int recordId) {
        Subscription subscription = AppService.getsDaimaniu().queryCourseRecord
                (courseId, recordId, courseId, courseId, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DiscoverCourseEntity>() {
                    @Override
                    public void call(DiscoverCourseEntity discoverCourseEntity) {
                        // Course info and the teacher intro are pushed before the share data is
                        // built, so both reach the view before the share step reads further
                        // fields.
                        getMvpView().showCourseInfo(discoverCourseEntity.getCourse());
                        getMvpView().showTeacherIntro(discoverCourseEntity.getTeacher());
                        // The share image is the first comma-separated entry of the cover. For
                        // example, "a.jpg,b.jpg" gives "a.jpg", and a cover with no comma is used
                        // whole.
                        getMvpView().shareMsg(discoverCourseEntity.getCourse().getTitle(),
                                discoverCourseEntity.getCourse().getCover().split(",")[0],
                                discoverCourseEntity.getShareUrl());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A null parsed message shows nothing, and an exception while parsing
                        // shows the fixed fallback text.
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

    /**
     * Loads the course without a record id and then requests the teacher's full profile. uid is
     * final because the success callback reads it.
     */
    public void queryCourseForFavor(int courseId) {
        final int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription = AppService.getsDaimaniu().queryCourseDetail(courseId, courseId, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DiscoverCourseEntity>() {
                    @Override
                    public void call(DiscoverCourseEntity discoverCourseEntity) {
                        getMvpView().showCourseInfo(discoverCourseEntity.getCourse());
                        getMvpView().showTeacherIntro(discoverCourseEntity.getTeacher());
                        // This second request uses the viewer's uid and the teacher's uid taken
                        // from the course just loaded, so teacher detail is requested only after a
                        // successful course load.
                        queryTeacherDetail(uid, discoverCourseEntity.getTeacher().getUid());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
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

    /**
     * userId is the viewer and queryId is the profile being fetched; queryId fills the first and
     * third argument positions.
     */
    public void queryTeacherDetail(int userId, int queryId) {
        Subscription subscription = AppService.getsDaimaniu().queryUserDetail(queryId, userId, queryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserDetailEntity>() {
                    @Override
                    public void call(UserDetailEntity userDetailEntity) {
                        getMvpView().showTeacherDetail(userDetailEntity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        try {
                            String info = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (info != null) {
                                getMvpView().showTipMessage(info);
                            }
                        } catch (Exception e) {
                            // When the error cannot be parsed, this method shows a different fixed
                            // fallback text from the other methods.
                            getMvpView().showTipMessage("数据异常");
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Marks the course as a favorite for the current user. The view's doFavor runs only after the
     * server answers, and a failed request produces no view callback and no message.
     */
    public void favor(int courseId) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription = AppService.getsDaimaniu().favor(uid, courseId, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CodeMsgEntity>() {
                    @Override
                    public void call(CodeMsgEntity codeMsgEntity) {
                        getMvpView().doFavor();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Removes the course from the current user's favorites. deleteFavor on the view runs only on
     * success, and a failure is silent.
     */
    public void deletefavor(int courseId) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription = AppService.getsDaimaniu().deleteFavor(uid, courseId, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CodeMsgEntity>() {
                    @Override
                    public void call(CodeMsgEntity codeMsgEntity) {
                        getMvpView().deleteFavor();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Requests a bonus for sharing the given course record. courseId appears twice in the
     * arguments, and the returned ShareEntity goes straight to the view's getBonus.
     */
    public void shareForBonus(int courseId, int courseRecordId, String title) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        Subscription subscription = AppService.getsDaimaniu().shareForBonus(
                courseId, uid, courseId, courseRecordId, title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ShareEntity>() {
                    @Override
                    public void call(ShareEntity entity) {
                        getMvpView().getBonus(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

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

    /**
     * Always asks for the first ten comments (offset 0, limit 10), with no paging parameter
     * exposed. On failure the view gets neither comments nor a message.
     */
    public void queryComments(int courseId) {
        int uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        int offset = 0;
        int limit = 10;
        Subscription subscription = AppService.getsDaimaniu().queryComments(courseId, courseId,
                uid, offset, limit)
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
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
