/*
 * Builds and shows an AlertDialog in one call; either button closes the dialog itself, and the
 * listener is only informed. Closing it by Back or an outside tap calls neither method, as no
 * cancel listener is set.
 */
package com.milavan.daimaniu.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Plain message dialogs.
 */
public class CustomDialog {

    public interface DialogClickListener {
        void confirm();

        void cancel();
    }

    /**
     * Shows the message with a confirm and a cancel button, each telling the listener.
     */
    public static void showRadioDialog(Context context, String message, final DialogClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.confirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.cancel();
                    }
                })
                .show();
    }
}
