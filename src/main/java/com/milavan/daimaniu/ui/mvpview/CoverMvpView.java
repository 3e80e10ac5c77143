/*
 * View contract whose one callback, refresh, receives a List of CoverEntity to show.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.CoverEntity;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface CoverMvpView extends MvpView{
    public void refresh(List<CoverEntity> coverEntities);
}
