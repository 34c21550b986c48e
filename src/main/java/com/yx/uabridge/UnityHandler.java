/*
 * Forwards Android-side events to the Unity game through UnityPlayer.UnitySendMessage, always
 * addressing the object named by GAMEOBJECT_NAME and picking the receiving method from one of the
 * string constants. A single lazily created instance is reached through getInstance. Payloads are
 * always strings: enum names, decimal numbers, UTF-8 text, or the given placement and message
 * strings.
 */
package com.yx.uabridge;

import com.sd.mygame.Logger;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayer;

import java.io.UnsupportedEncodingException;
import java.util.Date;

public class UnityHandler {
    private static UnityHandler sUnityHandler;
    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static UnityHandler getInstance() {
        if (sUnityHandler== null) {
            sUnityHandler = new UnityHandler();
        }
        return sUnityHandler;
    }

    /**
     * Each constant reaches Unity's Handle method as its name via toString, so renaming a constant
     * changes the text Unity receives.
     */
    static public enum Message {
        onCreate,
        onStart,
        onResume,
        onPause,
        onStop,
        onDestroy,
        onFullScreenClosed,
        onVideoClosed,
        onVideoStart,
        onVideoReady,
    }

    /**
     * UnitySendMessage finds the object and method by these exact names, so they must match the
     * Unity scene.
     */
    public static String GAMEOBJECT_NAME = "UnityHandler";
    public static String HANDLE = "Handle";
    public static String PURCHASE = "PurchaseSuccess";
    public static String GET_SERVER_TIME = "GetServerTime";
    public static String CLAIM = "Claim";
    public static String NEW_QUEST = "NewQuest";

    public static String UNITYADS_READY = "UnityAdsReady";
    public static String UNITYADS_START = "UnityAdsStart";
    public static String UNITYADS_FINISH = "UnityAdsFinish";
    public static String UNITYADS_ERROR = "UnityAdsError";
    public void sendMessage(Message m) {
        UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, HANDLE, m.toString());
    }

    public void onPurchaseSuccess(int coin) {
        UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, PURCHASE, "" + coin);
    }

    /**
     * time is in seconds; it is multiplied by 1000 only for the log line, while Unity receives the
     * raw seconds value.
     */
    public void onGetServerTime(long time) {
        Logger.D("onGetServerTime, " + (new Date(time*1000)).toString());
        UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, GET_SERVER_TIME, "" + time);
    }

    /**
     * Null or empty data sends nothing; every Java platform must support UTF-8, so the catch only
     * satisfies the checked exception.
     */
    public void onClaimQuest(byte[] data) {
        try {
            if (data != null && data.length > 0)
            UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, CLAIM, new String(data, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void onNewQuest(String quest) {
        UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, NEW_QUEST, quest);
    }

    public void onUnityAdsReady(String placementId) {
        UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, UNITYADS_READY, placementId);
    }

    public void onUnityAdsStart(String placementId) {
        UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, UNITYADS_START, placementId);
    }

    /**
     * Only the finish state's name is forwarded; placementId is not included in the message.
     */
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
        UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, UNITYADS_FINISH, "" + state);
    }

    /**
     * String concatenation turns a null message into the text "null", so Unity always receives a
     * string.
     */
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, UNITYADS_ERROR, "" + message);
    }
}
