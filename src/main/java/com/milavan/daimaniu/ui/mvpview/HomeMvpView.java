/*
 * View contract whose one method, tabSwitch, takes an int position and an int id.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.ui.base.MvpView;

public interface HomeMvpView extends MvpView {
  public void tabSwitch(int position,int id);
}
