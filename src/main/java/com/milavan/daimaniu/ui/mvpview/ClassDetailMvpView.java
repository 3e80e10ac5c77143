/*
 * View contract with one callback that receives a List of ParticipateEntity records to show as
 * class members.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.ParticipateEntity;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface ClassDetailMvpView extends MvpView {
    public void showClassMembers(List<ParticipateEntity> participateEntities);
}
