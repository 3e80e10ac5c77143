package com.milavan.daimaniu.model.constant;

public class Constants {

    /**
     * How the work an Event reports on ended.
     */
    public enum Result {
        SUCCESS, FAIL
    }
}
