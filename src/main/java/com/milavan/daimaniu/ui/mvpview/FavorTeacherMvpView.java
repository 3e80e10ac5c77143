/*
 * View contract with one callback that receives a List of FavorTeacherEntity to display.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.FavorTeacherEntity;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface FavorTeacherMvpView extends MvpView{
    public void showFavorTeachers(List<FavorTeacherEntity> dataBeen);
}
