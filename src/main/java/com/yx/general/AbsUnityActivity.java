/*
 * Base activity for a Unity game that connects the Android lifecycle to the Unity bridge, Flurry
 * analytics, in-app billing and ad services. Abstract flags that a subclass supplies switch each
 * feature on or off. Each lifecycle callback calls super, sends a matching message to the shared
 * UnityHandler, then notifies Platform, DoodleAds, Flurry or the Store. Each of those calls is
 * guarded by its flag and a try/catch, so a failing service only logs. The ad-free state is kept
 * in both the isAdFree field and the PACKAGE_NAME preferences. Ad and purchase requests are sent
 * as message codes to Platform's handler or the store's billing handler.
 */
package com.yx.general;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.billing.Goods;
import com.doodlemobile.gamecenter.billing.Store;
import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.Purchase;
import com.doodlemobile.gamecenter.fullscreen.Resources;
import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.BannerConfig;
import com.doodlemobile.helper.DAdsConfig;
import com.doodlemobile.helper.DoodleAds;
import com.doodlemobile.helper.DoodleAdsListener;
import com.flurry.android.FlurryAgent;
import com.sd.abs.AbsAlarmReceiver;
import com.sd.abs.NotificationHelper;
import com.unity3d.player.UnityPlayerActivity;
import com.yx.hardware.AndroidVersion;
import com.yx.uabridge.UnityHandler;

import java.io.File;
import java.util.Map;

public abstract class AbsUnityActivity extends UnityPlayerActivity implements DoodleAdsListener{
	/**
	 * Name of the preferences file that holds the ad-free flag, the boolean prefs and the last
	 * purchased index; it is a mutable static, so a change affects every instance.
	 */
	public static String PACKAGE_NAME = "com.yx.mannequin";
	
	// Keys of the reminder's preferences, in PACKAGE_NAME, written by the game's Unity side
	public static final String KEY_NOTIFI_SWITCH = "KEY_NOTIFI_SWITCH";
	public static final String KEY_LAST_NOTICE_TIME_19 = "KEY_LAST_NOTICE_TIME_19";
	public static final String KEY_LAST_NOTICE_TIME_11 = "KEY_LAST_NOTICE_TIME_11";
	public static final String KEY_FLUSH_NOTICE_TIME_STAMP = "KEY_FLUSH_NOTICE_TIME_STAMP";
	public static final String KEY_ENERGY_FULL_REMAIN_SEC = "KEY_ENERGY_FULL_REMAIN_SEC";
	public static final String KEY_HAS_FREE_TRAIN_REMAIN_SEC = "KEY_HAS_FREE_TRAIN_REMAIN_SEC";
	public static final String KEY_CLAIM_DAILY_BONUS = "KEY_CLAIM_DAILY_BONUS";
	
	/**
	 * Singleton bridge back to Unity; every lifecycle, server-time, purchase and video event below
	 * is reported through it.
	 */
	protected UnityHandler unityHandler = UnityHandler.getInstance();
	
	/**
	 * Position codes accepted by showFeatureviewRect: 1 to 3 pick landscape rectangles and 11 to
	 * 12 pick portrait ones; any other value sends nothing.
	 */
	public static final int LAND_BOTTOM = 1;
	public static final int LAND_BOTTOM_LEFT = 2;
	public static final int LAND_TOP_RIGHT = 3;
	
	public static final int PORT_BOTTOM = 11;
	public static final int PORT_TOP = 12;
	

	/**
	 * isPlatform gates every Platform, DoodleAds and Store call, and isShowAds also gates the ad
	 * show, hide and query methods.
	 */
	abstract public boolean isShowAds();
	abstract public boolean isLandscape();						// 横竖屏
	abstract public boolean isFlurry();							// 是否开启flurry
	abstract public String getFlurryId();
	abstract public String getAdmobId();						// admob id
	abstract public boolean isPlatform();

	/**
	 * Selects the test server-time request in getTime and is passed negated to Platform.onCreate.
	 */
	abstract public boolean isTestTime();
	
	abstract public String getPurchaseId();
	/**
	 * Must return at least 16 ids, because the store field reads indexes 0 through 15. It runs
	 * during field initialization, before subclass constructors, so it cannot rely on subclass
	 * instance fields.
	 */
	abstract public String[] getSkuId();
	
	abstract public boolean isTapjoy();
	abstract public String getTapjoySecretKey();
	abstract public String getTapjoyAppId();
	
	abstract public String getGAId();
	
	/**
	 * In-memory copy of the "adFree" preference, loaded in onCreate and updated by setAdFree; the
	 * show methods read this field, not the preferences.
	 */
	protected boolean isAdFree;
	
	/**
	 * Each good reports success with its own position, so the index passed to onPurchaseSuccess is
	 * the SKU's index in getSkuId(); for example, a purchase of getSkuId()[3] calls
	 * onPurchaseSuccess(3).
	 */
	private Store store = new Store(getPurchaseId(), new Goods(getSkuId()[0]) {
		 @Override public void onPurchaseSuccess(Purchase purchase) {
			 AbsUnityActivity.this.onPurchaseSuccess(0);
		 }
	}, new Goods(getSkuId()[1]) {
		 @Override public void onPurchaseSuccess(Purchase purchase) {
			 AbsUnityActivity.this.onPurchaseSuccess(1);
		 }
	}, new Goods(getSkuId()[2]) {
		 @Override public void onPurchaseSuccess(Purchase purchase) {
			 AbsUnityActivity.this.onPurchaseSuccess(2);
		 }
	}, new Goods(getSkuId()[3]) {
		 @Override public void onPurchaseSuccess(Purchase purchase) {
			 AbsUnityActivity.this.onPurchaseSuccess(3);
		 }
	}, new Goods(getSkuId()[4]) {
		 @Override public void onPurchaseSuccess(Purchase purchase) {
			 AbsUnityActivity.this.onPurchaseSuccess(4);
		 }
	}, new Goods(getSkuId()[5]) {
		 @Override public void onPurchaseSuccess(Purchase purchase) {
			 AbsUnityActivity.this.onPurchaseSuccess(5);
		 }
	}, new Goods(getSkuId()[6]) {
		 @Override public void onPurchaseSuccess(Purchase purchase) {
			 AbsUnityActivity.this.onPurchaseSuccess(6);
		 }
	}, new Goods(getSkuId()[7]) {
		 @Override public void onPurchaseSuccess(Purchase purchase) {
			 AbsUnityActivity.this.onPurchaseSuccess(7);
		 }
	}, new Goods(getSkuId()[8]) {
		 @Override public void onPurchaseSuccess(Purchase purchase) {
			 AbsUnityActivity.this.onPurchaseSuccess(8);
		 }
	}, new Goods(getSkuId()[9]) {
		 @Override public void onPurchaseSuccess(Purchase purchase) {
			 AbsUnityActivity.this.onPurchaseSuccess(9);
		 }
	}, new Goods(getSkuId()[10]) {
		 @Override public void onPurchaseSuccess(Purchase purchase) {
			 AbsUnityActivity.this.onPurchaseSuccess(10);
		 }
	}, new Goods(getSkuId()[11]) {
		 @Override public void onPurchaseSuccess(Purchase purchase) {
			 AbsUnityActivity.this.onPurchaseSuccess(11);
		 }
	}, new Goods(getSkuId()[12]) {
		 @Override public void onPurchaseSuccess(Purchase purchase) {
			 AbsUnityActivity.this.onPurchaseSuccess(12);
		 }
	}, new Goods(getSkuId()[13]) {
		 @Override public void onPurchaseSuccess(Purchase purchase) {
			 AbsUnityActivity.this.onPurchaseSuccess(13);
		 }
	}, new Goods(getSkuId()[14]) {
		 @Override public void onPurchaseSuccess(Purchase purchase) {
			 AbsUnityActivity.this.onPurchaseSuccess(14);
		 }
	}, new Goods(getSkuId()[15]) {
		 @Override public void onPurchaseSuccess(Purchase purchase) {
			 AbsUnityActivity.this.onPurchaseSuccess(15);
		 }
	});
	/**
	 * purchase(i) sends an empty message with what = i to this handler.
	 */
	public Handler billHandler = store.getBillingHandler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs on every create, so notifications that were already shown are cleared each time the
		// game opens.
		AbsAlarmReceiver.Register(this);
		NotificationHelper.clearNotification(this);
		
		try {
			if (isPlatform()) {
				// The store is set up only under isPlatform, the same flag under which onDestroy
				// tears it down.
				store.onCreate(this);
			}
		} catch (Exception e) {
			Log.d("purchase e", e.getMessage());
		}
		
		try {
			if (isFlurry()) {
				FlurryAgent.onStartSession(this, getFlurryId());
			}
		} catch (Exception e) {
		}
		
		try {
			// Read before any ad setup, so the close listener and the initial requests below are
			// skipped for ad-free users.
			isAdFree = getAdFree();
			if (isPlatform()) {
				Platform.setFaceBookADID("YOUR_FACEBOOK_PLACEMENT_ID");
				Platform.setFull_Admob_ID(getAdmobId());
				// The third argument is the negation of isTestTime.
				Platform.onCreate(this, isLandscape(), !isTestTime());
				DoodleAds.onCreate(this, this);
				
				Platform.setGetServerTimeListener(new Resources.GetServerTimeListener() {
					public void onServerTimeRecived(long serverTime) { 
						// A zero or negative time is only logged; only positive times are passed
						// to Unity.
						if(serverTime <= 0) {  
							Log.e("ServerTime", "Get ServerTime failed, you should ues local time instead.");
						} else { 
							Log.d("ServerTime", "Get ServerTime:" + serverTime);  
							unityHandler.onGetServerTime(serverTime);
						}
					}
				});
				
				Platform.setInAppBillingStartConsumeListener(new Resources.InAppBillingStartConsumeListener() {
					public void onInAppBillingStartConsume(IabHelper mHelper, Purchase purchase, IabHelper.OnConsumeFinishedListener onConsumeFinishedListener) {
						// Consumption starts only when all three arguments are non-null; an
						// IllegalStateException from consumeAsync is printed and not rethrown.
						if(mHelper != null && purchase != null && onConsumeFinishedListener != null) {
							try {
								mHelper.consumeAsync(purchase, onConsumeFinishedListener);
							} catch (IllegalStateException e) {
								e.printStackTrace();
							}
						}
					}
				});

				if(!isAdFree) {
					Platform.setFullScreenCloseListener(new Resources.FullScreenCloseListener() {
						@Override
						public void onFullSCreenClosed() {
							Log.e("Platform", "onFullSCreenClosed");
							unityHandler.sendMessage(UnityHandler.Message.onFullScreenClosed);
						}
					});
				}
				
				if(!isAdFree) { 
					// Initial Platform requests with codes 0 and 4, sent only when the user is not
					// ad-free.
					Platform.getHandler(this).sendEmptyMessage(0);
					Platform.getHandler(this).sendEmptyMessage(4);
				}
			}
		} catch (Exception e) {
			Log.d("Platform e", e.getMessage());
		}
		
		// Keeps the screen on while the activity lives; onDestroy clears the flag.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Unity is told of each lifecycle step after super runs and before the services are
		// notified.
		unityHandler.sendMessage(UnityHandler.Message.onStart);	
		
		try {
			if (isPlatform()) {
				Platform.onStart();
			}
		} catch (Exception e) {
			Log.d("Platform e", e.getMessage());
		}
	}
	
	@Override protected void onResume() {
		super.onResume();
		unityHandler.sendMessage(UnityHandler.Message.onResume);	

		try {
			if (isPlatform()) {
				Platform.onResume();
				DoodleAds.onResume();
			}
			
		} catch (Exception e) {
			Log.d("Platform e", e.getMessage());
		}
	}
	
	@Override protected void onPause() {
		super.onPause();
		unityHandler.sendMessage(UnityHandler.Message.onPause);	
		
		try {
			if (isPlatform()) {
				Platform.onPause();
				DoodleAds.onPause();
			}
		} catch (Exception e) {
			Log.d("Platform e", e.getMessage());
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		try {
			if (isFlurry()) {
				// Ends the Flurry session that onCreate started, again only when isFlurry is true.
				FlurryAgent.onEndSession(this);
			}
		} catch (Exception e) {
		}
		unityHandler.sendMessage(UnityHandler.Message.onStop);	

		try {
			if (isPlatform()) {
				Platform.onStop();
			}
		} catch (Exception e) {
			Log.d("Platform e", e.getMessage());
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unityHandler.sendMessage(UnityHandler.Message.onDestroy);	

		try {
			if (isPlatform()) {
				Platform.onDestroy();
				DoodleAds.onDestroy();
				store.onDestroy();
			}
		} catch (Exception e) {
			Log.d("Platform e", e.getMessage());
		}
		
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		System.gc();
	}

	/**
	 * Interstitial callbacks from DoodleAds are ignored; full-screen closes reach Unity through
	 * the Platform listener set in onCreate.
	 */
	@Override
	public void onInterstitialAdLoaded() {
		
	}

	@Override
	public void onInterstitialAdClosed() {
		
	}

	/**
	 * Both overloads drop the event without notice when Flurry is off or the call throws.
	 */
	public void logEvent(String eventName) {
		try {
			if (isFlurry()) {
				FlurryAgent.logEvent(eventName);
			}
		} catch (Exception e) {
		}
	}
	
	public void logEvent(String eventName, Map<String, String> params) {
		try {
			if (isFlurry()) {
				FlurryAgent.logEvent(eventName, params);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Returns false when Platform or ads are off, when the user is ad-free, or on any exception;
	 * otherwise the answer comes from Platform.
	 */
	public boolean isFullScreenSmallIsReady() {
		try {
			if (isPlatform() && isShowAds()) {
				if(isAdFree) 
					return false;

				return Platform.isFullScreenSmallIsReady();
			}
		} catch (Exception e) {
			Log.d("Platform e", e.getMessage());
		}
		
		return false;
	}
	
	/**
	 * Unlike isFullScreenSmallIsReady, this ignores the ad-free flag.
	 */
	public boolean isFullScreenSmallIsShowing() {
		try {
			if (isPlatform() && isShowAds()) {
				return Platform.isFullScreenSmallShowing();
			}
		} catch (Exception e) {
			Log.d("Platform e", e.getMessage());
		}
		
		return false;
	}
	
	public boolean isFullScreenShowing() {
		try {
			if (isPlatform() && isShowAds()) {
				return Platform.isFullScreenShowing();
			}
		} catch (Exception e) {
			Log.d("Platform e", e.getMessage());
		}
		
		return false;
	}
	
	public void showExitAds() {
		try {
			// Nothing is sent while a full-screen ad is already showing, or for ad-free users.
			if (isPlatform() && !isFullScreenShowing() && isShowAds() && !isAdFree) {
				Message msg = Platform.getHandler(this).obtainMessage(17, true);
				Platform.getHandler(this).sendMessage(msg);
			}
		} catch (Exception e) {
			Log.d("Platform e", e.getMessage());
		}
	}
	
	public void hideExitAds() {
		try {
			if (isPlatform() && isShowAds()) {
				// Sends the same code, 16, as hideAds, and ignores isAdFree, so ads can still be
				// hidden after a purchase.
				Message msg = Platform.getHandler(this).obtainMessage(16, true);
				Platform.getHandler(this).sendMessage(msg);
			}
		} catch (Exception e) {
			Log.d("Platform e", e.getMessage());
		}
	}
	
	public void showAds() {
		try {
			if (isPlatform() && !isFullScreenSmallIsShowing() && isShowAds() && !isAdFree) {
				// The "sad" event is logged only when the request is actually sent.
				Message msg = Platform.getHandler(this).obtainMessage(9, false);
				Platform.getHandler(this).sendMessage(msg);
				logEvent("sad");
			}
		} catch (Exception e) {
			Log.d("Platform e", e.getMessage());
		}
	}
	
	public void hideAds() {
		try {
			if (isPlatform() && isShowAds()) {
				Message msg = Platform.getHandler(this).obtainMessage(16, true);
				Platform.getHandler(this).sendMessage(msg);
			}
		} catch (Exception e) {
			Log.d("Platform e", e.getMessage());
		}
	}
	
	public void showFeatureview() {
		try {
			if (isPlatform() && isShowAds() && !isAdFree) {
				Message msg = Platform.getHandler(this).obtainMessage(5);
				Platform.getHandler(this).sendMessage(msg);
			}
		} catch (Exception e) {
			Log.d("Platform e", e.getMessage());
		}
	}
	
	/**
	 * Each case sends code 5 with arg1 = 14, arg2 = 12 and a fixed rectangle. For example,
	 * PORT_BOTTOM gives the 480-wide, 80-tall strip from (0,720) to (480,800).
	 */
	public void showFeatureviewRect(int position) {
		try {
			if(isPlatform() && isShowAds() && !isAdFree) {
				 
				switch(position) {
				case LAND_BOTTOM:
					Message.obtain(Platform.getHandler(this), 5, 14, 12, 
							new Rect(200, 400, 600, 480)).sendToTarget();
					break;
				case LAND_BOTTOM_LEFT:
					Message.obtain(Platform.getHandler(this), 5, 14, 12, 
							new Rect(0, 400, 500, 480)).sendToTarget();
					break;
				case LAND_TOP_RIGHT:
					Message.obtain(Platform.getHandler(this), 5, 14, 12, 
							new Rect(350, 0, 800, 80)).sendToTarget();
					break;
					
				case PORT_BOTTOM:
					Message.obtain(Platform.getHandler(this), 5, 14, 12, 
							new Rect(0, 720, 480 ,800)).sendToTarget();
					break;
				case PORT_TOP:
					Message.obtain(Platform.getHandler(this), 5, 14, 12, 
							new Rect(0, 0, 480 ,80)).sendToTarget();
					break;
				}
			}
		} catch (Exception e) {
			Log.d("Platform e", e.getMessage());
		}
	}
	
	/**
	 * Ignores isAdFree, which lets onPurchaseSuccess call it right after turning ad-free on.
	 */
	public void hideFeatureview() {
		try {
			if (isPlatform() && isShowAds()) {
				Message msg = Platform.getHandler(this).obtainMessage(6);
				Platform.getHandler(this).sendMessage(msg);
			}
		} catch (Exception e) {
			Log.d("Platform e", e.getMessage());
		}
	}
	
	public int getAndroidVersion() {
		return AndroidVersion.getVersion();
	}
	
	public void rate(String str) {
		try {
			AppHelper.rate(this, str);
		} catch (Exception e) {
		}
	}
	
	public void moreGames() {
		try {
			if (isPlatform()) {
				Platform.getHandler(this).sendEmptyMessage(2);
			}
		} catch (Exception e) {
			Log.d("Platform e", e.getMessage());
		}
	}

	/**
	 * Stored as the int 1 or 0 under "adFree"; any other value, or a read failure, gives false.
	 */
	public boolean getAdFree() {
		try {
			return getSharedPreferences(PACKAGE_NAME, Context.MODE_PRIVATE).getInt("adFree", 0) == 1 ? true : false;
		} catch (Exception e) {
			
		}
		
		return false;
	}
	
	public void setAdFree(boolean flag) {
		try {
			// commit writes synchronously, and the field changes only if the write does not throw.
			getSharedPreferences(PACKAGE_NAME, Context.MODE_PRIVATE).edit().putInt("adFree", flag ? 1 : 0).commit();
			isAdFree = flag;
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Uses the same 1/0 int encoding as the ad-free flag, so a key written by setPref reads back
	 * correctly through getPref.
	 */
	public boolean getPref(String key) {
		try {
			return getSharedPreferences(PACKAGE_NAME, Context.MODE_PRIVATE).getInt(key, 0) == 1 ? true : false;
		} catch (Exception e) {
			
		}
		
		return false;
	}
	
	public void setPref(String key, boolean flag) {
		try {
			getSharedPreferences(PACKAGE_NAME, Context.MODE_PRIVATE).edit().putInt(key, flag ? 1 : 0).commit();
		} catch (Exception e) {
			
		}
	}
	
	public void purchase(int i) {
		 try {
			if (isPlatform()) {
				// The item index becomes the message's what value; nothing is sent when isPlatform
				// is false.
				billHandler.sendEmptyMessage(i);
			}
			
		} catch (Exception e) {
			Log.d("purchase e", e.getMessage());
		}
	}
	
	/**
	 * Stores the index under "AAA" and notifies Unity. For every index except 0 and 6 it also
	 * turns ad-free on and hides the feature view. For example, index 3 stores 3 and sets adFree
	 * to 1, while 6 only stores and notifies.
	 */
	public void onPurchaseSuccess(int i) {
		 try {
			 SharedPreferences sp = getSharedPreferences(PACKAGE_NAME, Context.MODE_PRIVATE);
			if (isPlatform()) {
				sp.edit().putInt("AAA", i).commit();
				UnityHandler.getInstance().onPurchaseSuccess(i);
				
				if(i != 0 && i != 6) {
					setAdFree(true);
					hideFeatureview();
				}
			}
			
		} catch (Exception e) {
			Log.d("purchase e", e.getMessage());
	}
	}

	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data){   
		// The store sees every result first; only results it does not claim, or every result when
		// store is null, go to the superclass.
		if(store != null && store.onActivityResult(requestCode, resultCode, data)) {

		} else 
			super.onActivityResult(requestCode, resultCode, data);
	}
	
	public void getServerTime() {
		if(isPlatform())  
			Platform.getServerTime();
	}
	
	public void getTestServerTime() {
		if(isPlatform())  
			Platform.getTestServerTime();
	}
	
	/**
	 * Chooses the test or the live server-time request by isTestTime; both do nothing unless
	 * isPlatform is true.
	 */
	public void getTime() {
		if(isTestTime())
			getTestServerTime();
		else 
			getServerTime();
	}
	
	/**
	 * True when either mobile data or Wi-Fi reports CONNECTED; other network types, or missing
	 * info for both, give false.
	 */
	public boolean isNetworkOk() {
		// 移动数据
		ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// wifi
		NetworkInfo wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI); 
		
		if(mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)
			return true;
		
		if(wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)
			return true;
		
		return false;
	}
	
	/**
	 * Uses the app-specific external files directory when storage is mounted, and the internal
	 * files directory otherwise.
	 */
	public String getStorageRoot() {
		String state = Environment.getExternalStorageState();
		File root;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			root = getExternalFilesDir(null);
		} else {
			root = getFilesDir();
		}
		return root.toString();
	}

	public void clearNotification() {
		NotificationHelper.clearNotification(this);
	}
	
	
	/**
	 * Runs the command on a new thread and only logs its error and success output; the caller gets
	 * no result.
	 */
	public void runCommand(String command) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				ShellUtils.CommandResult result = ShellUtils.execCommand(command, false);
				Log.e("errorMsg", result.errorMsg);
				Log.e("successMsg", result.successMsg);
			}
		}).start();
	}
	
	@Override
	public Activity getActivity() {
		return this;
	}

	/**
	 * Interstitial and banner configs are null; only video configs are supplied.
	 */
	@Override
	public DAdsConfig[] getInterstitialConfigs() {
		return null;
	}

	@Override
	public BannerConfig[] getAdmobBannerConfigs() {
		return null;
	}

	@Override
	public DAdsConfig[] getVideoAdsConfigs() {
		// Two video sources are configured: a Facebook placement and a Unity Ads game with the
		// "rewardedVideo" placement.
		return new DAdsConfig[] {
			new DAdsConfig(AdsType.Facebook, "YOUR_FACEBOOK_VIDEO_PLACEMENT_ID"),
			new DAdsConfig(AdsType.UnityAds, "YOUR_UNITY_GAME_ID", "rewardedVideo"),
		};
	}

	@Override
	public void onVideoAdsSkipped(AdsType type) {
		
	}

	@Override
	public void onVideoAdsReady(AdsType type) {
		// Video readiness, start and close are forwarded to Unity as messages; skips are ignored.
		unityHandler.sendMessage(UnityHandler.Message.onVideoReady);
	}

	@Override
	public void onVideoShowStart(AdsType type) {
		unityHandler.sendMessage(UnityHandler.Message.onVideoStart);
	}

	@Override
	public void onVideoAdsClosed(AdsType type) {
		unityHandler.sendMessage(UnityHandler.Message.onVideoClosed);
	}
	
	/**
	 * Calls DoodleAds directly, without the isPlatform check that the other ad methods use.
	 */
	public void ShowVideoAd() {
		DoodleAds.showVideoAds();
	}
	
	public boolean IsVideoReady() {
		return DoodleAds.isVideoAdsReady();
	}
}
