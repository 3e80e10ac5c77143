/*
 * View contract that adds an image by URL string, with hooks before and after a modification; the
 * first receives a UserDetailEntity.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.UserDetailEntity;
import com.milavan.daimaniu.ui.base.MvpView;

public interface TeacherIntroMvpView extends MvpView {
    public void addImgs(String imgUrl);
    public void afterModify();
    public void beforeModify(UserDetailEntity userDetailEntity);
}
