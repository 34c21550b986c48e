/*
 * Starts GameActivity under Robolectric. It checks that starting schedules an hourly alarm, sets
 * the keep-screen-on window flag and sends lifecycle events to Unity, which UnityPlayer logs under
 * the tag "Unity". The logs helper is shared with UnityCallsTest.
 */
package com.sd.mygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/** What the main looper's pending messages led to, logged under the tag: under "Unity", what reached Unity. */
	static List<String> logs(String tag) {
		// Idling first runs the messages posted to the main thread, so work the activity posted,
		// rather than ran directly, is in the log before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startSetsHourlyAlarmKeepsScreenOnAndTellsUnity() {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity activity = controller.get();

		AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
		assertNotNull(alarm);
		assertEquals(AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

		controller.pause().stop().destroy();
		List<String> expected = new ArrayList<>();
		for (String event : new String[] { "onStart", "onResume", "onPause", "onStop", "onDestroy" }) {
			expected.add("UnityHandler.Handle(" + event + ")");
		}
		// The log is not cleared, so this must equal everything sent to Unity since setup, in
		// order; onCreate sends nothing.
		assertEquals(expected, logs("Unity"));
	}
}
