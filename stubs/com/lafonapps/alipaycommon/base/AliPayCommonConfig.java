package com.lafonapps.alipaycommon.base;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the maker's billing service, which cannot be reached here and is not rebuilt. It
 * answers unpaid: no product is valid and every payment fails. Only a test's own call to
 * setSubscription makes one product paid, with the expiry time that getDeadTime gives.
 */
public class AliPayCommonConfig {
    public static AliPayCommonConfig sharedCommonConfig = new AliPayCommonConfig();
    private String paidProduct;
    private String deadTime;

    /**
     * For tests only: a paid subscription to product, expiring at deadTime; null, null for none.
     */
    public void setSubscription(String product, String deadTime) {
        this.paidProduct = product;
        this.deadTime = deadTime;
    }

    public boolean getProductIsValid(Context context) {
        return paidProduct != null;
    }

    public String getDeadTime(Context context) {
        return deadTime;
    }

    public void pay(String product, Activity activity, PayCallBack callBack) {
        if (product.equals(paidProduct)) {
            callBack.paySuccess();
        } else {
            callBack.payFailure("unpaid");
        }
    }
}
