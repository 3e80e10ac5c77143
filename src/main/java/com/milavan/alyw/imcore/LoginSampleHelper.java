package com.milavan.alyw.imcore;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;

/**
 * Holds the IM kit of the logged-in user and logs it in. Before any login the kit is a guest's,
 * so the conversation list can still be shown.
 */
public class LoginSampleHelper {

    private static final LoginSampleHelper INSTANCE = new LoginSampleHelper();

    private YWIMKit mIMKit;

    private LoginSampleHelper() {
    }

    public static LoginSampleHelper getInstance() {
        return INSTANCE;
    }

    public void initIMKit(String userId, String appKey) {
        mIMKit = YWAPI.getIMKitInstance(userId, appKey);
    }

    public YWIMKit getIMKit() {
        if (mIMKit == null) {
            mIMKit = YWAPI.getIMKitInstance(null, null);
        }
        return mIMKit;
    }

    /**
     * Logs the user in to IM with the password the server gave; the callback gets the result.
     */
    public void login_Sample(String userId, String password, String appKey, IWxCallback callback) {
        if (mIMKit == null || !userId.equals(mIMKit.getUserId())) {
            initIMKit(userId, appKey);
        }
        mIMKit.login(password, callback);
    }
}
