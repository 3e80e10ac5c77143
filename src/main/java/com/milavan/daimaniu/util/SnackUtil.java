/*
 * Shows short snackbars anchored on a given view, tinting the bar's background from a color
 * resource, the toolbar green by default or one the caller picks.
 */
package com.milavan.daimaniu.util;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.milavan.daimaniu.R;

public class SnackUtil {
    private static Snackbar mSnackbar;

    public static void show(View view, String info) {
        mSnackbar = Snackbar.make(view,info, Snackbar.LENGTH_SHORT);
        if (mSnackbar != null) {
            mSnackbar.getView().setBackgroundColor(view.getResources().getColor(R.color.green_toolBar));
        }
        mSnackbar.show();
        // Clearing the static field after each show keeps no bar referenced between calls.
        mSnackbar=null;
    }
    /**
     * color is a color resource id, looked up through the view's resources.
     */
    public static void show(View view, String info,int color) {
        mSnackbar = Snackbar.make(view,info,Snackbar.LENGTH_SHORT);
        if (mSnackbar != null) {
            mSnackbar.getView().setBackgroundColor(view.getResources().getColor(color));
        }
        mSnackbar.show();
        mSnackbar=null;
    }
    }
