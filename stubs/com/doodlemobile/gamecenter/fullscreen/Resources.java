package com.doodlemobile.gamecenter.fullscreen;

import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.Purchase;

/**
 * Stand-in for the platform's listener interfaces.
 */
public class Resources {
    public interface GetServerTimeListener {
        void onServerTimeRecived(long serverTime);
    }

    public interface InAppBillingStartConsumeListener {
        void onInAppBillingStartConsume(IabHelper mHelper, Purchase purchase, IabHelper.OnConsumeFinishedListener listener);
    }

    public interface FullScreenCloseListener {
        void onFullSCreenClosed();
    }
}
