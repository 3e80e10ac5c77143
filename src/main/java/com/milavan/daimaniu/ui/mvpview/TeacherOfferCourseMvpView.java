/*
 * View contract that adds an image by URL string, plus an argument-free hook.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.ui.base.MvpView;

public interface TeacherOfferCourseMvpView extends MvpView{

    public void addImgs(String imgUrl);
    public void afterApply();
}
