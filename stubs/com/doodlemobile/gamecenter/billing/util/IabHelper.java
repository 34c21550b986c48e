package com.doodlemobile.gamecenter.billing.util;

import android.util.Log;

/**
 * Stand-in for the in-app billing helper: consuming is only logged under the tag "IabHelper".
 */
public class IabHelper {
    public interface OnConsumeFinishedListener {
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        Log.i("IabHelper", "consumeAsync " + purchase);
    }
}
