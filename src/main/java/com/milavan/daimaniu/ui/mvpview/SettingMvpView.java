/*
 * View contract with one argument-free method, reStart, for the implementer to handle.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.ui.base.MvpView;

public interface SettingMvpView extends MvpView {
    public void reStart();
}
