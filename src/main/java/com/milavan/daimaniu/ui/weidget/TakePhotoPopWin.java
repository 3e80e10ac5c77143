/*
 * Inflates the take-photo layout into a popup that spans the full width and is as tall as its
 * content. The camera and album buttons share the caller's one listener, which tells them apart by
 * the tapped view, while cancel only dismisses and never reaches the caller.
 */
package com.milavan.daimaniu.ui.weidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.milavan.daimaniu.R;

/**
 * Offers the camera or the album; the caller's listener gets the tap on either, cancel closes.
 */
public class TakePhotoPopWin extends PopupWindow {

    public TakePhotoPopWin(Context context, View.OnClickListener onClickListener) {
        super(context);
        // Inflated without a parent, so the layout's root size is dropped; setWidth and setHeight
        // below supply it.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_take_photo, null);
        view.findViewById(R.id.btn_take_photo).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_pick_photo).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A popup needs a background drawable to close on Back or an outside touch on older
        // platforms; transparent keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
