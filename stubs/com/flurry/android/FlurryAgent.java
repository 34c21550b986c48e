/*
 * Only logged here; the Flurry SDK reports events to its service.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Flurry analytics SDK: each call is logged under the tag "Flurry".
 */
public class FlurryAgent {
    public static void onStartSession(Context context, String apiKey) {
        Log.i("Flurry", "onStartSession " + apiKey);
    }

    public static void onEndSession(Context context) {
        Log.i("Flurry", "onEndSession");
    }

    public static void logEvent(String eventName) {
        Log.i("Flurry", "logEvent " + eventName);
    }

    public static void logEvent(String eventName, Map<String, String> params) {
        Log.i("Flurry", "logEvent " + eventName + " " + params);
    }
}
