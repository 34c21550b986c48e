/*
 * Adds Unity Ads video ads to the base game activity, initialized only when isUnityAds is true and
 * AndroidVersion.IsHigherThan23 holds. Every Unity Ads callback is forwarded to the UnityHandler
 * singleton. Errors and unavailable videos also show a long toast on the UI thread.
 */
package com.yx.general;

import android.os.Bundle;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.yx.hardware.AndroidVersion;
import com.yx.uabridge.UnityHandler;

public abstract class AbsUnity_UnityAds_Activity extends AbsUnityActivity implements IUnityAdsListener {
	
	abstract public String getUnityAdsGameId();
	abstract public boolean isUnityAds();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		try {
			if (isUnityAds() && AndroidVersion.IsHigherThan23()) {
				// Runs after the base onCreate has set up billing and Platform; the false argument
				// turns test mode off.
				UnityAds.initialize(this, getUnityAdsGameId(), this, false);
			}
		} catch (Exception e) {
			
		}
	}
	
	public boolean isUnityAdsReady() {
		if(isUnityAds() && AndroidVersion.IsHigherThan23()) { 
			return UnityAds.isReady();
		}
		
		return false;
	}
	
	public void showUnityAds() {
		// When ads are off, the version check fails or no ad is ready, Unity receives an error
		// with a null error and a null message. The user sees the same toast as for a real error.
		if(isUnityAds() && AndroidVersion.IsHigherThan23() && isUnityAdsReady()) {
			UnityAds.show(this);
		} else {
			UnityHandler.getInstance().onUnityAdsError(null, null);
			runOnUiThread(new Runnable() { 
				@Override 				
				public void run() {
					Toast.makeText(AbsUnity_UnityAds_Activity.this, "No video clips available! Please try it later.", Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError error, String message) { 
		UnityHandler.getInstance().onUnityAdsError(error, message);
		runOnUiThread(new Runnable() { 
			
			@Override 				
			public void run() {
				Toast.makeText(AbsUnity_UnityAds_Activity.this, "No video clips available! Please try it later.", Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
		UnityHandler.getInstance().onUnityAdsFinish(placementId, state);
		// "svd" is logged for every finish state, through the base logEvent and its Flurry check.
		logEvent("svd");
	}

	@Override
	public void onUnityAdsReady(String placementId) {
		UnityHandler.getInstance().onUnityAdsReady(placementId);
	}

	@Override
	public void onUnityAdsStart(String placementId) {
		UnityHandler.getInstance().onUnityAdsStart(placementId);
	}
	
	/**
	 * Posts the toast to the UI thread, so callers on other threads can use it.
	 */
	public void showToast(final String text) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(AbsUnity_UnityAds_Activity.this, text, Toast.LENGTH_LONG).show();
			}
		});
	}

}
