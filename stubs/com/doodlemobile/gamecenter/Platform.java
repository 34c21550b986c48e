package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.doodlemobile.gamecenter.fullscreen.Resources;

/**
 * Stand-in for the publisher's platform (ads, more games, server time). It keeps the ids and
 * listeners it is given in public fields, logs each message its handler gets under the tag
 * "Platform", never has a fullscreen ad ready or showing, and answers server time with this
 * machine's clock in seconds.
 */
public class Platform {
    public static String faceBookADID;
    public static String fullAdmobID;
    public static Resources.GetServerTimeListener serverTimeListener;
    public static Resources.InAppBillingStartConsumeListener consumeListener;
    public static Resources.FullScreenCloseListener fullScreenCloseListener;
    private static Handler handler;

    public static void setFaceBookADID(String id) {
        faceBookADID = id;
    }

    public static void setFull_Admob_ID(String id) {
        fullAdmobID = id;
    }

    public static void setGetServerTimeListener(Resources.GetServerTimeListener listener) {
        serverTimeListener = listener;
    }

    public static void setInAppBillingStartConsumeListener(Resources.InAppBillingStartConsumeListener listener) {
        consumeListener = listener;
    }

    public static void setFullScreenCloseListener(Resources.FullScreenCloseListener listener) {
        fullScreenCloseListener = listener;
    }

    public static void onCreate(Activity activity, boolean landscape, boolean release) {
        Log.i("Platform", "onCreate landscape=" + landscape + " release=" + release);
    }

    public static void onStart() {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void onStop() {
    }

    public static void onDestroy() {
    }

    public static Handler getHandler(Activity activity) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    Log.i("Platform", "message " + msg.what + " " + msg.arg1 + " " + msg.arg2 + " " + msg.obj);
                }
            };
        }
        return handler;
    }

    public static boolean isFullScreenSmallIsReady() {
        return false;
    }

    public static boolean isFullScreenSmallShowing() {
        return false;
    }

    public static boolean isFullScreenShowing() {
        return false;
    }

    public static void getServerTime() {
        serverTimeListener.onServerTimeRecived(System.currentTimeMillis() / 1000);
    }

    public static void getTestServerTime() {
        getServerTime();
    }
}
