/*
 * Stand-in for the IM SDK's kit (com.alibaba.mobileim, not served by any registry): login answers
 * at once, and the conversation list is a plain fragment with no conversations, as no IM server
 * can be had here.
 */
package com.alibaba.mobileim;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.mobileim.channel.event.IWxCallback;

public class YWIMKit {

    private final String mUserId;

    private final String mAppKey;

    private boolean mLoggedIn;

    YWIMKit(String userId, String appKey) {
        mUserId = userId;
        mAppKey = appKey;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public boolean isLoggedIn() {
        return mLoggedIn;
    }

    public void login(String password, IWxCallback callback) {
        if (mUserId == null || password == null) {
            callback.onError(-1, "缺少账号或密码");
            return;
        }
        mLoggedIn = true;
        callback.onProgress(100);
        callback.onSuccess(mUserId);
    }

    public Fragment getConversationFragment() {
        return new ConversationFragment();
    }

    public static class ConversationFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, 48, 0, 48);
            text.setText("暂无会话");
            return text;
        }
    }
}
