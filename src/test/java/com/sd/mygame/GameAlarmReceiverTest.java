/*
 * Checks when GameAlarmReceiver posts a reminder. The hour comes from a swapped default time zone
 * and the player's state from AbsUnityActivity's preferences. The receiver is fired either through
 * the activity's alarm or by calling onReceive directly.
 */
package com.sd.mygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.sd.mma.fighting.star.boxing.R;
import com.yx.general.AbsUnityActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class GameAlarmReceiverTest {
	private static final long DAY = AlarmManager.INTERVAL_DAY;
	/**
	 * Read before any setHourNow runs, so restoreZone can put the zone back.
	 */
	private final TimeZone defaultZone = TimeZone.getDefault();
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences(AbsUnityActivity.PACKAGE_NAME, Context.MODE_PRIVATE);
	private final ShadowNotificationManager notifications =
			shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

	@After
	public void restoreZone() {
		TimeZone.setDefault(defaultZone);
	}

	/** Picks a default time zone in which now is half past the given hour. */
	private static void setHourNow(int hour) {
		long now = System.currentTimeMillis();
		// The local time of day is now % DAY plus the offset, so it lands on hour:30. For example,
		// at 03:10 UTC, hour 19 gives 70,200,000 − 11,400,000 = 58,800,000 ms, which is 19:30. For
		// hours 0 to 23 the offset stays within a day and fits an int.
		TimeZone.setDefault(new SimpleTimeZone((int) ((hour * 60 + 30) * 60000L - now % DAY), "test"));
	}

	private void fireAlarm() throws Exception {
		AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// The next alarm is the hourly one that the activity's start registered; idling delivers
		// its broadcast.
		shadowOf(alarmManager).getNextScheduledAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(Notification notification, String key) {
		return notification.extras.getCharSequence(key).toString();
	}

	@Test
	public void alarmAt19PostsOneReminderADayThatOpensTheGame() throws Exception {
		setHourNow(19);
		// A stamp of now stands for a player seen today; a four-day-old stamp posts nothing, and a
		// six-day-old one posts an inactivity text.
		prefs.edit().putLong(AbsUnityActivity.KEY_FLUSH_NOTICE_TIME_STAMP, System.currentTimeMillis()).commit();
		Robolectric.buildActivity(GameActivity.class).setup();

		fireAlarm();
		assertEquals(1, notifications.size());
		Notification notification = notifications.getAllNotifications().get(0);
		assertEquals(app.getString(R.string.app_name), text(notification, Notification.EXTRA_TITLE));
		List<String> texts = Arrays.asList(app.getString(R.string.NFEnergy), app.getString(R.string.NFFreeTraining),
				app.getString(R.string.NFDailyBonus));
		// Any of the three daily texts is accepted.
		assertTrue(texts.contains(text(notification, Notification.EXTRA_TEXT)));
		assertEquals(GameActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		// A second start removes the notification, and another firing within the same half hour
		// posts nothing.
		Robolectric.buildActivity(GameActivity.class).setup();
		assertEquals(0, notifications.size());
		fireAlarm();
		assertEquals(0, notifications.size());
	}

	@Test
	public void rulesPostNothingOutsideTheirCases() {
		long now = System.currentTimeMillis();
		GameAlarmReceiver receiver = new GameAlarmReceiver();

		// At 18:30 nothing is posted.
		setHourNow(18);
		prefs.edit().putLong(AbsUnityActivity.KEY_FLUSH_NOTICE_TIME_STAMP, now).commit();
		// Every call here passes a null intent, so these cases must not touch the intent.
		receiver.onReceive(app, null);
		assertEquals(0, notifications.size());

		setHourNow(19);
		// Switching notices off stops posting at 19:30.
		prefs.edit().putBoolean(AbsUnityActivity.KEY_NOTIFI_SWITCH, false).commit();
		receiver.onReceive(app, null);
		assertEquals(0, notifications.size());

		// clear() drops the switch. With energy and free training each 3600 seconds away and the
		// bonus claimed now, nothing is posted and KEY_LAST_NOTICE_TIME_19 stays unwritten.
		prefs.edit().clear().putLong(AbsUnityActivity.KEY_FLUSH_NOTICE_TIME_STAMP, now)
				.putInt(AbsUnityActivity.KEY_ENERGY_FULL_REMAIN_SEC, 3600)
				.putInt(AbsUnityActivity.KEY_HAS_FREE_TRAIN_REMAIN_SEC, 3600)
				.putLong(AbsUnityActivity.KEY_CLAIM_DAILY_BONUS, now).commit();
		receiver.onReceive(app, null);
		assertEquals(0, notifications.size());
		assertFalse(prefs.contains(AbsUnityActivity.KEY_LAST_NOTICE_TIME_19));

		// A four-day-old stamp posts nothing either.
		prefs.edit().putLong(AbsUnityActivity.KEY_FLUSH_NOTICE_TIME_STAMP, now - 4 * DAY).commit();
		receiver.onReceive(app, null);
		assertEquals(0, notifications.size());
	}

	@Test
	public void playerAwaySixDaysGetsInactivityReminderThatUnityClears() {
		setHourNow(19);
		// Six days away selects one of the two inactivity texts.
		prefs.edit().putLong(AbsUnityActivity.KEY_FLUSH_NOTICE_TIME_STAMP, System.currentTimeMillis() - 6 * DAY).commit();
		new GameAlarmReceiver().onReceive(app, null);

		assertEquals(1, notifications.size());
		List<String> texts = Arrays.asList(app.getString(R.string.NFInactivity1), app.getString(R.string.NFInactivity2));
		assertTrue(texts.contains(text(notifications.getAllNotifications().get(0), Notification.EXTRA_TEXT)));

		// clearNotification removes the reminder even on an activity that was built but not set
		// up.
		Robolectric.buildActivity(GameActivity.class).get().clearNotification();
		assertEquals(0, notifications.size());
	}
}
