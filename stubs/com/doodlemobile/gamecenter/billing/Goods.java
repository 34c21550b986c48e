package com.doodlemobile.gamecenter.billing;

import com.doodlemobile.gamecenter.billing.util.Purchase;

/**
 * Stand-in for the platform's goods: one sku, and what to do once it is paid for.
 */
public abstract class Goods {
    public Goods(String sku) {
    }

    public abstract void onPurchaseSuccess(Purchase purchase);
}
