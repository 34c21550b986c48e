/*
 * Answers the base activity's configuration questions with fixed values: ads, Flurry, the platform
 * and Unity Ads are on, the screen is landscape, isTapjoy is off with an empty key and id, getGAId
 * is empty, and the other ids and the test-time flag are read from Release.
 */
package com.sd.mygame;

import com.yx.general.AbsUnity_UnityAds_Activity;

/**
 * The game's activity: the program's start, and the activity that the daily reminder opens.
 * getPurchaseId and getSkuId are called from a field initialiser of AbsUnityActivity, so they
 * answer from constants only.
 */
public class GameActivity extends AbsUnity_UnityAds_Activity {
	/**
	 * Static so that getSkuId can answer while the base class's field initialiser runs, which is
	 * before this subclass's instance fields are assigned, when they would still be null.
	 */
	private static final String[] SKU_IDS = { "sku0", "sku1", "sku2", "sku3", "sku4", "sku5", "sku6", "sku7",
			"sku8", "sku9", "sku10", "sku11", "sku12", "sku13", "sku14", "sku15" };

	@Override public boolean isShowAds() { return true; }
	@Override public boolean isLandscape() { return true; }
	@Override public boolean isFlurry() { return true; }
	@Override public String getFlurryId() { return Release.flurryId; }
	@Override public String getAdmobId() { return Release.admobId; }
	@Override public boolean isPlatform() { return true; }
	@Override public boolean isTestTime() { return Release.isTestTime; }
	@Override public String getPurchaseId() { return Release.purchaseId; }
	@Override public String[] getSkuId() { return SKU_IDS; }
	@Override public boolean isTapjoy() { return false; }
	@Override public String getTapjoySecretKey() { return ""; }
	@Override public String getTapjoyAppId() { return ""; }
	@Override public String getGAId() { return ""; }
	@Override public String getUnityAdsGameId() { return Release.unityAdID; }
	@Override public boolean isUnityAds() { return true; }
}
