/*
 * Static helpers with no shared state. The startActivity overloads build an Intent with the
 * optional extras; an Activity context gets a scale-up transition from the view's centre, any
 * other context starts the screen in a new task without it. readyToEdit makes a field focusable,
 * focuses it and asks the input method to show. getPath turns a file URI or a media content URI
 * into a file path through the content resolver, and the remaining helpers check contact formats,
 * pad numbers to two digits and read the build's version code.
 */
package com.milavan.daimaniu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.milavan.daimaniu.BuildConfig;

import java.util.regex.Pattern;

/**
 * Screen starts with the scale-up transition, edit helpers, and the contact formats.
 */
public class CommonUtil {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * Starts clazz from the view's screen, scaling up from the centre of the view.
     */
    public static void startActivity(View view, Class<?> clazz, Bundle bundle) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            startActivity((Activity) context, view, clazz, bundle);
            return;
        }
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or the
        // platform throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivity(Activity activity, View view, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The animation starts from a zero-sized rectangle at the view's centre, so the new screen
        // grows out of that point.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view,
                view.getWidth() / 2, view.getHeight() / 2, 0, 0);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    public static void readyToEdit(EditText editText) {
        // Leaves the cursor wherever focusing places it.
        readyToEdit(editText, 0);
    }

    /**
     * Focuses the field and opens the keyboard; with moveToEnd 1 the cursor goes after the text.
     */
    public static void readyToEdit(EditText editText, int moveToEnd) {
        // Fields declared unfocusable become focusable here and stay so for later taps.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if (moveToEnd == 1) {
            editText.setSelection(editText.getText().length());
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a request the input method may decline, as when a hardware keyboard
            // is present.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The file path of a picked image: a file URI gives its path, a content URI the DATA column.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file URI already holds the path, so no query is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            // With no cursor from the resolver, the URI's own path is returned as a fallback.
            return uri.getPath();
        }
        try {
            if (cursor.moveToFirst()) {
                // Only the first row is read; getColumnIndexOrThrow throws if the provider has no
                // DATA column.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            return null;
        } finally {
            // Closes the cursor on every return and on exceptions.
            cursor.close();
        }
    }

    public static boolean isPhoneNumber(Object phone) {
        // toString lets numbers and other objects be checked; the rule itself is
        // StringUtils.matchPhoneNumber.
        return phone != null && StringUtils.matchPhoneNumber(phone.toString());
    }

    public static boolean isEmailNumber(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /** 5 gives "05", 12 gives "12". */
    public static String format2LenStr(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static int getAppVersionCode() {
        // Read from the build's generated constant, not from the package manager.
        return BuildConfig.VERSION_CODE;
    }
}
