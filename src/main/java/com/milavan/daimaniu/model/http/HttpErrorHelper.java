package com.milavan.daimaniu.model.http;

import com.google.gson.Gson;
import com.milavan.daimaniu.model.bean.CodeMsgEntity;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Reads the server's error answer, a CodeMsgEntity in the body of a non-2xx response. Any other
 * failure, such as no connection, throws, and the callers then show their generic tip.
 */
public class HttpErrorHelper {

    public static CodeMsgEntity parseMessage(Throwable throwable) {
        if (!(throwable instanceof HttpException)) {
            throw new IllegalArgumentException(throwable);
        }
        try {
            String body = ((HttpException) throwable).response().errorBody().string();
            CodeMsgEntity entity = new Gson().fromJson(body, CodeMsgEntity.class);
            if (entity == null) {
                throw new IllegalArgumentException("empty error body");
            }
            return entity;
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
