/*
 * View contract with one callback that receives a List of MsgEntity to display.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.MsgEntity;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface MsgSystemMvpView extends MvpView {
    public void showMsgs(List<MsgEntity> msgEntities);
}
