/*
 * Holds an int code and a String msg, set through setters; an unset code reads 0 and msg null.
 */
package com.milavan.daimaniu.model.bean;

/**
 * A plain answer of the server.
 */
public class CodeMsgEntity {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
