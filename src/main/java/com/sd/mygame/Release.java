/*
 * Holds build-wide flags and service identifier strings as static final constants, so every
 * reference to them is fixed at compile time.
 */
package com.sd.mygame;

public class Release
{
	/**
	 * Because this is false, each Logger.D call prints nothing.
	 */
	public static final boolean isLog = false;
	public static final String packageName = "com.sd.mma.fighting.star.boxing";
	public static final String unityAdID = "YOUR_UNITY_ADS_GAME_ID";
	public static final boolean isOpenTutorial = true;
	public static final boolean isPurchaseOn = true;
	public static final boolean isNewUserEveryStartup = false;
	public static final boolean isTestTime = false;
	public static final String facebookID = "YOUR_FACEBOOK_PLACEMENT_ID";
	public static final String purchaseId = "YOUR_BILLING_PUBLIC_KEY";
	public static final String admobId = "YOUR_ADMOB_AD_UNIT_ID";
	public static final String flurryId = "YOUR_FLURRY_API_KEY";

	// 以下皆是调试常量，正式包不要打开
	public static final boolean debugWinLose = false;
	public static final boolean debugPlayerState = false;
	public static final boolean debugFPS = false;
}
