/*
 * Validates a phone number and shows at most one tip on the view. It returns true only when
 * neither check failed.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.PhoneMvpView;
import com.milavan.daimaniu.util.StringUtils;

public class PhonePresenter extends BasePresenter<PhoneMvpView> {

    /**
     * A blank number gets the enter-phone tip, a malformed one the format tip.
     */
    public boolean inputCheck(String phoneNumber) {
        String tip = null;
        if (StringUtils.isBlank(phoneNumber)) {
            tip = "请输入手机号";
        }
        // The tip == null guard skips the format test once the number is blank. So an empty string
        // shows only the enter-phone tip, never both.
        if (tip == null && !StringUtils.matchPhoneNumber(phoneNumber)) {
            tip = "手机号不正确";
        }
        if (tip != null) {
            getMvpView().showTipMessage(tip);
        }
        return tip == null;
    }
}
