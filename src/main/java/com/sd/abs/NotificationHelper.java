/*
 * Posts a notification built from string resource ids, which opens the given activity when tapped
 * and then goes away, and can clear all of the app's notifications.
 */
package com.sd.abs;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Posts and clears the app's notifications.
 */
public class NotificationHelper {
	public static void showNotification(Context context, int id, int icon, int title, int text, Class<?> activity) {
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, activity),
				PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(icon)
				.setContentTitle(context.getString(title))
				.setContentText(context.getString(text))
				.setContentIntent(contentIntent)
				.setAutoCancel(true)
				.build();
		// If a notification with this id is already showing, it is replaced rather than a second
		// one being added.
		getManager(context).notify(id, notification);
	}

	public static void clearNotification(Context context) {
		// Removes every notification this app posted, whatever its id.
		getManager(context).cancelAll();
	}

	private static NotificationManager getManager(Context context) {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
