/*
 * Shows one image full-size from imgUrl and, when tapped, posts a CloseEvent on the app's event
 * bus.
 */
package com.milavan.daimaniu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.CloseEvent;

/**
 * One photo of the gallery; a tap closes the gallery.
 */
public class GalleryFragment extends Fragment {

    private String imgUrl;

    /**
     * Must be called before the view is created, since onCreateView reads it only once.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        // FIT_CENTER scales the whole image to fit the view and keeps its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The load is tied to this fragment's lifecycle, and bg_default shows until the image
        // arrives.
        Glide.with(this).load(imgUrl).placeholder(R.mipmap.bg_default).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment closes nothing itself; it only posts the event for whoever listens
                // on the bus.
                AppService.getsBus().post(new CloseEvent());
            }
        });
        return imageView;
    }
}
