/*
 * Calls the activity's methods as the Unity side would, and checks what reaches the platform
 * handler, Unity, Flurry, billing and the ads helpers through the tags each of them logs under.
 * Platform handler messages read "message what arg1 arg2 obj", and Unity messages read
 * "Object.Method(argument)". Every test starts from a set-up activity with an empty log, so its
 * lists hold only what that test caused.
 */
package com.sd.mygame;

import static com.sd.mygame.GameActivityTest.logs;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.Purchase;
import com.doodlemobile.helper.AdsType;
import com.unity3d.ads.UnityAds;
import com.yx.general.AbsUnityActivity;
import com.yx.uabridge.UnityHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityCallsTest {
	/**
	 * Must equal the toast that the activity shows when showUnityAds finds no ad ready.
	 */
	private static final String NO_VIDEO = "No video clips available! Please try it later.";
	private GameActivity activity;

	@Before
	public void start() {
		activity = startGame();
	}

	/**
	 * Idling before clearing flushes what setup caused, such as the lifecycle events sent to
	 * Unity, so it stays out of a test's lists.
	 */
	private static GameActivity startGame() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowLog.clear();
		return game;
	}

	@Test
	public void bannerShowsAndHidesUnlessAdFree() {
		activity.showAds();
		activity.hideAds();
		// Showing then hiding sends two platform messages, with false and true as obj, and the
		// pair logs one Flurry event.
		assertEquals(asList("message 9 0 0 false", "message 16 0 0 true"), logs("Platform"));
		assertEquals(singletonList("logEvent sad"), logs("Flurry"));

		ShadowLog.clear();
		activity.setAdFree(true);
		activity.showAds();
		assertEquals(emptyList(), logs("Platform"));
	}

	@Test
	public void featureViewShowsAtEachPositionAndHides() {
		activity.showFeatureview();
		for (int position : new int[] { 1, 2, 3, AbsUnityActivity.PORT_BOTTOM, AbsUnityActivity.PORT_TOP }) {
			activity.showFeatureviewRect(position);
		}
		activity.hideFeatureview();
		// Each position gets its own rectangle as obj, compared through Rect.toString so the text
		// matches. PORT_BOTTOM spans y 720 to 800 and PORT_TOP spans 0 to 80, both 480 wide.
		assertEquals(asList("message 5 0 0 null", "message 5 14 12 " + new Rect(200, 400, 600, 480),
				"message 5 14 12 " + new Rect(0, 400, 500, 480), "message 5 14 12 " + new Rect(350, 0, 800, 80),
				"message 5 14 12 " + new Rect(0, 720, 480, 800), "message 5 14 12 " + new Rect(0, 0, 480, 80),
				"message 6 0 0 null"), logs("Platform"));
	}

	@Test
	public void exitAdsShowAndHide() {
		activity.showExitAds();
		activity.hideExitAds();
		assertEquals(asList("message 17 0 0 true", "message 16 0 0 true"), logs("Platform"));
	}

	@Test
	public void fullScreenAnswersFromPlatformAndItsCloseReachesUnity() {
		// Platform's three checks always return false, so every answer here is false.
		assertFalse(activity.isFullScreenSmallIsReady() || activity.isFullScreenSmallIsShowing()
				|| activity.isFullScreenShowing());
		// The close listener that the activity registered during setup forwards one event to
		// Unity.
		Platform.fullScreenCloseListener.onFullSCreenClosed();
		assertEquals(singletonList("UnityHandler.Handle(onFullScreenClosed)"), logs("Unity"));
	}

	@Test
	public void adFreeAndPrefsAreKeptForTheNextStart() {
		activity.setAdFree(true);
		activity.setPref("sound", true);
		// A second activity over the same saved preferences reads back ad-free and the sound flag,
		// a flag that was never set reads false, and ad-free also silences showFeatureview.
		GameActivity next = startGame();
		assertTrue(next.getAdFree());
		assertTrue(next.getPref("sound"));
		assertFalse(next.getPref("music"));
		next.showFeatureview();
		assertEquals(emptyList(), logs("Platform"));
	}

	@Test
	public void purchaseStaysUnpaidUntilBillingCompletesIt() {
		// Store's handler only logs, so purchase leaves the item unpaid and Unity hears nothing
		// until onPurchaseSuccess is called directly below.
		activity.purchase(3);
		assertEquals(singletonList("purchase 3: unpaid"), logs("Store"));
		assertEquals(emptyList(), logs("Unity"));

		// Item 6 reaches Unity but leaves ad-free off; item 3 also saves 3 under "AAA", turns
		// ad-free on and sends one platform message.
		activity.onPurchaseSuccess(6);
		assertFalse(activity.getAdFree());
		activity.onPurchaseSuccess(3);
		assertEquals(asList("UnityHandler.PurchaseSuccess(6)", "UnityHandler.PurchaseSuccess(3)"), logs("Unity"));
		assertEquals(3, activity.getSharedPreferences(AbsUnityActivity.PACKAGE_NAME, 0).getInt("AAA", -1));
		assertTrue(activity.getAdFree());
		assertEquals(singletonList("message 6 0 0 null"), logs("Platform"));

		// The consume listener from setup hands the purchase to the helper's consumeAsync, and the
		// log carries that same object's text.
		Purchase purchase = new Purchase();
		Platform.consumeListener.onInAppBillingStartConsume(new IabHelper(), purchase,
				new IabHelper.OnConsumeFinishedListener() {});
		assertEquals(singletonList("consumeAsync " + purchase), logs("IabHelper"));
	}

	@Test
	public void serverTimeReachesUnityInSeconds() {
		activity.getTime();
		activity.getTestServerTime();
		// Each value must be in seconds, within 60 of now / 1000, which rules out milliseconds, a
		// thousand times larger. The regex turns "UnityHandler.GetServerTime(123)" into "123"; any
		// other message stays whole and fails parseLong.
		long now = System.currentTimeMillis() / 1000;
		List<String> messages = logs("Unity");
		assertFalse(messages.isEmpty());
		for (String message : messages) {
			long seconds = Long.parseLong(message.replaceAll("UnityHandler.GetServerTime\\((\\d+)\\)", "$1"));
			assertTrue(Math.abs(now - seconds) < 60);
		}
	}

	@Test
	public void rateOpensStorePageAndMoreGamesAsksPlatform() {
		// The package name goes straight into the market URI.
		activity.rate("com.example.game");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.example.game", intent.getDataString());
		activity.moreGames();
		assertEquals(singletonList("message 2 0 0 null"), logs("Platform"));
	}

	@Test
	public void networkIsOkWithMobileOrWifi() {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With both types down the network is not OK; wifi alone or mobile alone makes it OK.
		setNetwork(manager, ConnectivityManager.TYPE_MOBILE, false);
		setNetwork(manager, ConnectivityManager.TYPE_WIFI, false);
		assertFalse(activity.isNetworkOk());
		setNetwork(manager, ConnectivityManager.TYPE_WIFI, true);
		assertTrue(activity.isNetworkOk());
		setNetwork(manager, ConnectivityManager.TYPE_WIFI, false);
		setNetwork(manager, ConnectivityManager.TYPE_MOBILE, true);
		assertTrue(activity.isNetworkOk());
	}

	/**
	 * Replaces the shadow's NetworkInfo for the type with an available one whose detailed and
	 * coarse states agree.
	 */
	private static void setNetwork(ConnectivityManager manager, int type, boolean connected) {
		shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0,
				true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	@Test
	public void storageRootIsExternalOnlyWhenMounted() {
		// Mounted storage gives the app's external files dir, and unmounted storage gives the
		// internal files dir.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals(activity.getExternalFilesDir(null).toString(), activity.getStorageRoot());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertEquals(activity.getFilesDir().toString(), activity.getStorageRoot());
	}

	@Test
	public void runCommandLogsWhatTheShellPrintedWithoutHoldingTheUiThread() throws InterruptedException {
		// runCommand returns before the one-second sleep ends, so nothing is logged yet. The loop
		// then polls for up to 200 × 50 ms = 10 seconds, and each poll also idles the main looper.
		activity.runCommand("sleep 1; echo done");
		assertEquals(emptyList(), logs("successMsg"));
		for (int i = 0; i < 200 && logs("successMsg").isEmpty(); i++) {
			Thread.sleep(50);
		}
		// The output keeps the newline that ShellUtils adds to each line, and the empty stderr is
		// logged as an empty string.
		assertEquals(singletonList("done\n"), logs("successMsg"));
		assertEquals(singletonList(""), logs("errorMsg"));
	}

	@Test
	public void androidVersionIsTheApiLevel() {
		assertEquals(Build.VERSION.SDK_INT, activity.getAndroidVersion());
	}

	@Test
	public void videoAdsGoToDoodleAdsAndTheirEventsToUnity() {
		// Both calls go straight to the ads helper, whose isVideoAdsReady always returns false, so
		// IsVideoReady is false.
		activity.ShowVideoAd();
		assertFalse(activity.IsVideoReady());
		assertEquals(asList("showVideoAds", "isVideoAdsReady"), logs("DoodleAds"));
		// Each video callback becomes one Unity event, and the ad type does not appear in it.
		activity.onVideoAdsReady(AdsType.UnityAds);
		activity.onVideoShowStart(AdsType.UnityAds);
		activity.onVideoAdsClosed(AdsType.UnityAds);
		assertEquals(asList("UnityHandler.Handle(onVideoReady)", "UnityHandler.Handle(onVideoStart)",
				"UnityHandler.Handle(onVideoClosed)"), logs("Unity"));
	}

	@Test
	public void unityAdsEventsReachUnity() {
		// No Unity ad is ready, so showUnityAds sends an error with a null message to Unity and
		// shows NO_VIDEO.
		activity.showUnityAds();
		assertEquals(singletonList("UnityHandler.UnityAdsError(null)"), logs("Unity"));
		assertEquals(NO_VIDEO, ShadowToast.getTextOfLatestToast());

		ShadowLog.clear();
		activity.onUnityAdsReady("video");
		activity.onUnityAdsStart("video");
		// Finish passes the state's name and error passes the message text; one of these callbacks
		// also logs a Flurry event.
		activity.onUnityAdsFinish("video", UnityAds.FinishState.COMPLETED);
		activity.onUnityAdsError(UnityAds.UnityAdsError.NOT_READY, "not ready");
		assertEquals(asList("UnityHandler.UnityAdsReady(video)", "UnityHandler.UnityAdsStart(video)",
				"UnityHandler.UnityAdsFinish(COMPLETED)", "UnityHandler.UnityAdsError(not ready)"), logs("Unity"));
		assertEquals(singletonList("logEvent svd"), logs("Flurry"));
	}

	@Test
	public void toastShowsTheText() {
		activity.showToast("Round 1");
		assertEquals("Round 1", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eventsReachFlurry() {
		activity.logEvent("win");
		activity.logEvent("win", Collections.singletonMap("round", "3"));
		assertEquals(asList("logEvent win", "logEvent win {round=3}"), logs("Flurry"));
	}

	@Test
	public void questsReachUnity() {
		// Claim bytes are forwarded as text, and an empty array sends nothing.
		UnityHandler.getInstance().onClaimQuest("quest 7".getBytes());
		UnityHandler.getInstance().onClaimQuest(new byte[0]);
		UnityHandler.getInstance().onNewQuest("quest 8");
		assertEquals(asList("UnityHandler.Claim(quest 7)", "UnityHandler.NewQuest(quest 8)"), logs("Unity"));
	}
}
