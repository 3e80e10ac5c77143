/*
 * Validates a nickname. It shows a tip and returns false when the nickname is blank or fails
 * StringUtils.matchNickname, whose rule the tip gives as 1 to 8 Chinese characters, digits or
 * letters.
 */
package com.milavan.daimaniu.ui.presenter;

import com.milavan.daimaniu.ui.base.BasePresenter;
import com.milavan.daimaniu.ui.mvpview.NicknameMvpView;
import com.milavan.daimaniu.util.StringUtils;

public class NicknamePresenter extends BasePresenter<NicknameMvpView> {

    public boolean inputCheck(String nickname) {
        String tip = null;
        if (StringUtils.isBlank(nickname)) {
            tip = "请输入昵称";
        }
        if (tip == null && !StringUtils.matchNickname(nickname)) {
            tip = "昵称为1-8位汉字,数字或字母";
        }
        if (tip != null) {
            getMvpView().showTipMessage(tip);
        }
        return tip == null;
    }
}
