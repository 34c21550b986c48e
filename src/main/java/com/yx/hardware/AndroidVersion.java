/*
 * Reads the device's API level; IsHigherThan23 is true from level 24 on.
 */
package com.yx.hardware;

import android.os.Build;

public class AndroidVersion {
	/**
	 * The device's API level.
	 */
	public static int getVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static boolean IsHigherThan23() {
		return getVersion() > 23;
	}
}
