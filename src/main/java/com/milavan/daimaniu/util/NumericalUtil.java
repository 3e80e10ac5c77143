/*
 * dp2px uses the system display density rather than a context's and rounds half up: 10 dp at
 * density 2.75 gives 28.
 */
package com.milavan.daimaniu.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Sizes of the screen and dp to px.
 */
public class NumericalUtil {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static float getScreenHeight(Context context) {
        // Pixels of the current display, returned as a float.
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
