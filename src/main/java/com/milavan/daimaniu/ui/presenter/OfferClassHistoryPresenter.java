/*
 * Presenter bound to the offer-course view that adds nothing to its base class.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.OfferCourseMvpView;

public class OfferClassHistoryPresenter extends BasePresenter<OfferCourseMvpView> {

}
