package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Unity Ads SDK: it serves no ads, so no ad is ever ready.
 */
public class UnityAds {
    public enum FinishState { COMPLETED, SKIPPED }

    public enum UnityAdsError { NOT_READY }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        Log.i("UnityAds", "initialize " + gameId);
    }

    /**
     * Always false, unlike the SDK, which reports ad readiness.
     */
    public static boolean isReady() {
        return false;
    }

    public static void show(Activity activity) {
        Log.i("UnityAds", "show");
    }
}
