package com.doodlemobile.helper;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the publisher's ads helper: it serves no ads, so no video is ever ready; each call
 * is logged under the tag "DoodleAds".
 */
public class DoodleAds {
    public static void onCreate(Activity activity, DoodleAdsListener listener) {
        Log.i("DoodleAds", "onCreate");
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void onDestroy() {
    }

    public static void showVideoAds() {
        Log.i("DoodleAds", "showVideoAds");
    }

    public static boolean isVideoAdsReady() {
        Log.i("DoodleAds", "isVideoAdsReady");
        return false;
    }
}
