package com.doodlemobile.gamecenter.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * Stand-in for the platform's billing: it reaches no store, so every purchase stays unpaid. Its
 * handler logs each request under the tag "Store" and never calls onPurchaseSuccess.
 */
public class Store {
    private final Handler billingHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Log.i("Store", "purchase " + msg.what + ": unpaid");
        }
    };

    public Store(String publicKey, Goods... goods) {
    }

    public Handler getBillingHandler() {
        return billingHandler;
    }

    public void onCreate(Activity activity) {
    }

    public void onDestroy() {
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
