/*
 * Stand-in for the IM SDK's callback (com.alibaba.mobileim, not served by any registry): the
 * members the app reaches, nothing more.
 */
package com.alibaba.mobileim.channel.event;

public interface IWxCallback {

    void onSuccess(Object... results);

    void onError(int errorCode, String errorMessage);

    void onProgress(int progress);
}
