/*
 * Opens a store listing through a VIEW intent on a market: URI; if no app handles that URI,
 * startActivity throws ActivityNotFoundException.
 */
package com.yx.general;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class AppHelper {
	/**
	 * Opens the app store's page of the app with the given package name.
	 */
	public static void rate(Activity activity, String packageName) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	}
}
