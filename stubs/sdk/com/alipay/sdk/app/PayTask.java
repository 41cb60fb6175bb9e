// Stand-in for Alipay's PayTask (billing): no payment is made; pay() blocks briefly and answers unpaid
// (resultStatus 6001, the user left the payment).
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {
    private static String status = "6001";

    public PayTask(Activity activity) {
    }

    public String pay(String payInfo) {
        Log.i("PayTask", "pay " + payInfo);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return "resultStatus={" + status + "};memo={};result={}";
    }
}
