/*
 * View contract with one callback that receives a List of Members to display.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.model.bean.Members;
import com.milavan.daimaniu.ui.base.MvpView;

import java.util.List;

public interface TribeMembersMvpView extends MvpView {
    public void showMembers(List<Members> members);
}
