/*
 * Schedules an RTC_WAKEUP broadcast that is first due one hour after Register runs and then every
 * hour, and that is addressed only to this package.
 */
package com.sd.abs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the app's alarm receiver, which the manifest declares for ACTION_ALARM; Register sets
 * the hourly alarm that wakes it.
 */
public abstract class AbsAlarmReceiver extends BroadcastReceiver {
	public static final String ACTION_ALARM = "com.sd.abs.ALARM";

	public static void Register(Context context) {
		Intent intent = new Intent(ACTION_ALARM).setPackage(context.getPackageName());
		// Request code 0 and an equal intent give the same PendingIntent on every call, so
		// AlarmManager replaces the earlier alarm instead of adding a second one.
		PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR,
				AlarmManager.INTERVAL_HOUR, operation);
	}
}
