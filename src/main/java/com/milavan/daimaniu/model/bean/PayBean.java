package com.milavan.daimaniu.model.bean;

/**
 * The server's answer to prePay: type 0 is paid from the wallet, type 1 carries the Alipay order string.
 */
public class PayBean {
    private int orderId;
    private int payType;
    private String payToken;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }
}
