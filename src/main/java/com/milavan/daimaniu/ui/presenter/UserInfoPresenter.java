/*
 * Handles profile edits. It sends the edited user to the server and, on success, replaces the
 * locally cached user. It uploads a new avatar in two steps: first it fetches an upload token from
 * the server, then it hands the image file to the Qiniu storage SDK. The finished avatar URL is
 * not returned to the caller but posted as a UserInfoEvent on the app bus. Network calls run on
 * the IO scheduler and report on the main thread, and subscriptions go into the base presenter's
 * composite.
 */
package com.milavan.daimaniu.ui.presenter;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.dao.User;
import com.milavan.daimaniu.dao.UserDao;
import com.milavan.daimaniu.event.UserInfoEvent;
import com.milavan.daimaniu.model.bean.LoginUserEntity;
import com.milavan.daimaniu.model.bean.QiniuToken;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.UserInfoMvpView;

import de.greenrobot.dao.query.DeleteQuery;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserInfoPresenter extends BasePresenter<UserInfoMvpView> {

    /**
     * The entity id is sent as both of the first two arguments, and the phone number last.
     */
    public void modifyUserInfo(final LoginUserEntity userEntity) {
        Subscription subscription = AppService.getsDaimaniu()
                .modifyUserInfo(userEntity.getId(), userEntity.getId(),
                        userEntity.getNickname(),
                        userEntity.getProvince(),
                        userEntity.getCity(),
                        userEntity.getIntro(),
                        userEntity.getGender(),
                        userEntity.getAvatar(),
                        userEntity.getJob(), userEntity.getPhone())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Clicks are re-enabled in both the success and the failure path.
                        getMvpView().setClickable(true);
                        // The local cache is updated only after the server accepts the change, and
                        // it stores the entity as passed in rather than any server response.
                        cacheUser(userEntity);
                        getMvpView().showTipMessage("修改成功");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        try {
                            getMvpView().setClickable(true);
                            String msg = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (msg != null) {
                                getMvpView().showTipMessage(msg);
                            }
                        } catch (Exception e) {
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void tokenAndUpload(final String path){
        Subscription subscription = AppService.getsDaimaniu().qiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QiniuToken>() {
                    @Override
                    public void call(QiniuToken token) {
                        // The upload needs the token, so it starts only from this success
                        // callback; a failed token request shows a tip and nothing is uploaded.
                        uploadImage(path,token.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        try {
                            String msg = HttpErrorHelper.parseMessage(throwable).getMsg();
                            if (msg != null){
                                getMvpView().showTipMessage(msg);
                            }
                        }catch (Exception e){
                            getMvpView().showTipMessage("服务异常");
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * The key takes the current time in milliseconds, e.g. "milavan/<millis>.jpg". Two uploads
     * in the same millisecond get the same key.
     */
    private void uploadImage(final String path, String token) {
        // 设置图片名字
        String key = "milavan/" + System.currentTimeMillis() + ".jpg";
        // A new manager is created for each upload, and the trailing null passes no extra upload
        // options.
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // A failed upload shows a tip and posts no event.
                        if (!info.isOK()) {
                            getMvpView().showTipMessage("上传失败");
                            return;
                        }
                        // The public URL is a fixed prefix plus the key that the SDK reports back.
                        String url = "http://cdn.app.example/"+key;
                        UserInfoEvent userInfoEvent = new UserInfoEvent();
                        userInfoEvent.setAvater(url);
                        // Bus subscribers receive the new avatar URL; the presenter itself updates
                        // neither the view nor the cache here.
                        AppService.getsBus().post(userInfoEvent);
                    }
                }, null);
    }

    private void cacheUser(LoginUserEntity userEntity){
        UserDao userDao = AppService.getsDBHelper().getDaoSession().getUserDao();
        // All cached rows are deleted before the insert, so the table holds only this user, which
        // is the row that getCacheUser in UsrPresenter reads.
        DeleteQuery<User> queryDelete = userDao.queryBuilder().buildDelete();
        queryDelete.executeDeleteWithoutDetachingEntities();
        // The entity is stored as a Gson JSON string in a single column rather than as separate
        // fields.
        String json = AppService.getsGson().toJson(userEntity);
        User user = new User(null, json);
        userDao.insert(user);
    }
}
