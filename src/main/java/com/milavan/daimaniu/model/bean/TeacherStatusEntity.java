/*
 * Holds the answer of queryApplyStatus: a status number as the server sends it and a tip string
 * for the user.
 */
package com.milavan.daimaniu.model.bean;

/**
 * The state of a teacher application.
 */
public class TeacherStatusEntity {
    private int status;
    private String tip;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
