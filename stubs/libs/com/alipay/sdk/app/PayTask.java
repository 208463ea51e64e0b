// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android has no pay(String)): a
// billing service that is not rebuilt. It always answers unpaid: every order comes back with
// result status 4000 (order payment failed) and an empty, unsigned result, so the purchase
// checks of the open-shop module stay in force.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Answers in the SDK's result format: resultStatus={..};memo={..};result={..}.
     */
    public String pay(String orderInfo) {
        return "resultStatus={4000};memo={unpaid};result={}";
    }
}
