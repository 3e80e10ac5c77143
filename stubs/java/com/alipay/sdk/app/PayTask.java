/*
 * Stand-in for Alipay's PayTask (billing service; the served SDK has no pay(String)). No payment
 * can be made here, so every payment answers unpaid: resultStatus 6001, cancelled.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={支付未完成};result={}";
    }
}
