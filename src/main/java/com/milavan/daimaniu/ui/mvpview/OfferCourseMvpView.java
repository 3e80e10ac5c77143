/*
 * Declares no methods beyond MvpView, so implementers satisfy only the base contract.
 */
package com.milavan.daimaniu.ui.mvpview;

import com.milavan.daimaniu.ui.base.MvpView;

public interface OfferCourseMvpView extends MvpView {
}
