/*
 * Extends MvpView without adding methods, giving this view its own named type.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.ui.base.MvpView;

public interface StartMvpView extends MvpView {
}
