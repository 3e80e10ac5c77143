/*
 * View contract with one callback that receives a TeacherStatusEntity to present as apply tips.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.TeacherStatusEntity;
import com.milavan.daimaniu.ui.base.MvpView;

public interface ApplyStatusMvpView extends MvpView {
    public void showApplyTips(TeacherStatusEntity statusEntity);
}
