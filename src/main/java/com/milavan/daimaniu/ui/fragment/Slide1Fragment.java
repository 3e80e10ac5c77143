/*
 * First intro slide: inflates frag_slide1 and binds its Butter Knife fields while that view
 * exists.
 */
package com.milavan.daimaniu.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.milavan.daimaniu.R;

/**
 * Intro slide 1.
 */
public class Slide1Fragment extends BaseSlideFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_slide1, container, false);
        // Binds right after inflating, so bound fields are ready when the view is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds when the view goes, so bound fields never point at a discarded view.
        ButterKnife.unbind(this);
    }
}
