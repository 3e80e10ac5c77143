/*
 * Wraps a single String, data, behind a getter and setter.
 */
package com.milavan.daimaniu.model.bean;

public class QiniuToken {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
