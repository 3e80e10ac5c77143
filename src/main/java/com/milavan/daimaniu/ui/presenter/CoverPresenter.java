/*
 * Supplies cover images: it lists the device's images for the view to pick from, and uploads a
 * chosen file to Qiniu cloud storage. An upload first fetches an upload token from the server,
 * then passes the path and token to uploadImage, whose completion handler posts a CoverEvent on
 * the app bus. Bus listeners receive a CoverEvent with a URL on success, and with null when either
 * the token request or the upload fails.
 */
package com.milavan.daimaniu.ui.presenter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.CoverEvent;
import com.milavan.daimaniu.model.bean.CoverEntity;
import com.milavan.daimaniu.model.bean.QiniuToken;
import com.milavan.daimaniu.model.http.HttpErrorHelper;
import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.CoverMvpView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CoverPresenter extends BasePresenter<CoverMvpView> {

    /**
     * Runs the media query on the caller's thread and refreshes the view once with the whole list.
     * Images come newest first because rows are sorted by date added, descending.
     */
    public void loadAllImgs(final ContentResolver contentResolver) {
        Cursor imageCursor = null;
        List<CoverEntity> coverlist = new ArrayList<>();
        try {
            String[] columns = {MediaStore.Images.Media.DATA};
            imageCursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");

            while (imageCursor.moveToNext()) {
                int columnIndex = imageCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String url = imageCursor.getString(columnIndex);
                // Rows with a null or empty file path are skipped, and each kept entry starts
                // unselected.
                if (!TextUtils.isEmpty(url)) {
                    CoverEntity coverEntity = new CoverEntity(url, false);
                    coverlist.add(coverEntity);
                }
            }
            getMvpView().refresh(coverlist);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on both the success and the failure path whenever it was opened
            // and is still open.
            if (imageCursor != null && !imageCursor.isClosed()) {
                imageCursor.close();
            }
        }
    }

    /**
     * The token comes from the app's server, and the upload starts only after the token arrives,
     * inside the success callback.
     */
    public void tokenAndUpload(final String path) {
        Subscription subscription = AppService.getsDaimaniu().qiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<QiniuToken>() {
                    @Override
                    public void call(QiniuToken qiniuToken) {
                        uploadImage(path, qiniuToken.getData());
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
                        // Posting a null cover when the token request fails gives bus listeners
                        // the same outcome as a failed upload, after any tip message.
                        AppService.getsBus().post(new CoverEvent(null));
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Called only from the token callback on the main thread. The upload's result is delivered
     * through the completion handler and is never returned.
     */
    private void uploadImage(String path, String token) {
        // The key is the prefix plus the current time in milliseconds. For example, 12345 gives
        // "milavan/12345.jpg". Two uploads in the same millisecond get the same key.
        String picKey = "milavan/" + System.currentTimeMillis() + ".jpg";
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, picKey, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // The URL is built from the key handed back to the handler and then posted
                        // as a CoverEvent to bus subscribers; a failed upload posts a null cover.
                        String url = "http://cdn.example/" + key;
                        CoverEvent coverEvent = new CoverEvent(info.isOK() ? url : null);
                        AppService.getsBus().post(coverEvent);
                    }
                }, null);
    }
}
