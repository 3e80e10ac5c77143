/*
 * One instance per activity keeps two fixed files in the external cache, or in the internal cache
 * when there is none: camera.jpg for the capture and crop.jpg for the crop. openCamera or
 * openAlbums starts the chain; the activity then passes each result to onResult, which starts a
 * crop after a successful capture or pick and finally decodes crop.jpg. Aspect and output size
 * must be set before a crop starts, because crop reads them when it builds its intent, and reusing
 * the same file names means each run overwrites the last.
 */
package com.milavan.daimaniu.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Takes a photo (request 1001) or picks one from the album (1002), then crops it with the
 * system's crop screen (1003) into a file of the app; getUri answers that file.
 */
public class CropImageUtil {

    public static final int REQUEST_CAMERA = 1001;

    public static final int REQUEST_ALBUM = 1002;

    public static final int REQUEST_CROP = 1003;

    private final Activity mActivity;

    private final File mCameraFile;

    private final File mCropFile;

    /**
     * Crop ratio and output size default to 1:1 at 300 by 300 pixels, read only when crop builds
     * its intent.
     */
    private int mAspectX = 1;

    private int mAspectY = 1;

    private int mOutputX = 300;

    private int mOutputY = 300;

    public CropImageUtil(Activity activity) {
        mActivity = activity;
        // getExternalCacheDir returns null when external storage is unavailable.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        mCameraFile = new File(dir, "camera.jpg");
        mCropFile = new File(dir, "crop.jpg");
    }

    public void setAspectX(int aspectX) {
        mAspectX = aspectX;
    }

    public void setAspectY(int aspectY) {
        mAspectY = aspectY;
    }

    public void setOutputX(int outputX) {
        mOutputX = outputX;
    }

    public void setOutputY(int outputY) {
        mOutputY = outputY;
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full-size photo into camera.jpg instead of returning a thumbnail
        // in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile));
        mActivity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void openAlbums() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    private void crop(Uri source) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", mAspectX);
        intent.putExtra("aspectY", mAspectY);
        intent.putExtra("outputX", mOutputX);
        intent.putExtra("outputY", mOutputY);
        intent.putExtra("scale", true);
        // With return-data false, the crop screen writes to crop.jpg through EXTRA_OUTPUT instead
        // of putting a bitmap in the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCropFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        mActivity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Moves a photo or a pick on to cropping; the crop's result answers the cropped bitmap. Other
     * requests answer null.
     */
    public Bitmap onResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed step ends the chain: nothing is cropped or decoded.
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                crop(Uri.fromFile(mCameraFile));
                return null;
            case REQUEST_ALBUM:
                // A pick result that carries no URI is dropped without a crop.
                if (data != null && data.getData() != null) {
                    crop(data.getData());
                }
                return null;
            case REQUEST_CROP:
                // decodeFile returns null when the file is missing or cannot be decoded.
                return BitmapFactory.decodeFile(mCropFile.getPath());
            default:
                return null;
        }
    }

    public Uri getUri() {
        // Only existence is checked, so a crop.jpg left by an earlier run counts too.
        return mCropFile.exists() ? Uri.fromFile(mCropFile) : null;
    }
}
