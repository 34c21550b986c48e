/*
 * On each alarm broadcast, decides whether to post one reminder notification. It acts only during
 * the 19:00 hour, only while the notification switch in shared preferences is on, and only if no
 * 19:00 notice is already stamped for today. It then counts whole days since the stored flush
 * timestamp. Within three days it randomly picks one pending reminder (energy, free training or
 * unclaimed daily bonus); at six days it posts one of two inactivity messages. Each posted notice
 * writes the current time back, so a later alarm in the same hour returns early.
 */
package com.sd.mygame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sd.abs.AbsAlarmReceiver;
import com.sd.abs.NotificationHelper;
import com.sd.mma.fighting.star.boxing.R;
import com.yx.general.AbsUnityActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class GameAlarmReceiver extends AbsAlarmReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("onReceive");
		// The hour comes from a Calendar in the default time zone, so an alarm fired in any other
		// local hour does nothing.
		int hour = getHourOfDay();
		System.out.println("hour = " + hour);
		if (!(hour == 19))
			return;

		SharedPreferences pre = context.getSharedPreferences(
				AbsUnityActivity.PACKAGE_NAME, Context.MODE_PRIVATE);

		System.out.println("is notice on: " + isNoticeOn(pre));
		if (!isNoticeOn(pre))
			return;

		System.out
				.println("isTodayAlreadyNoticeAt19: " + isTodayAlreadyNoticeAt19(pre));
		// With no stored stamp the default 0 falls on a 1970 date, never today.
		if (hour == 19 && isTodayAlreadyNoticeAt19(pre))
			return;

		long now = System.currentTimeMillis();
		long last = pre.getLong(AbsUnityActivity.KEY_FLUSH_NOTICE_TIME_STAMP, 0);

		// Both counters are seconds since the stored timestamp, checked against the remaining
		// seconds saved then; for example, 3600 s elapsed against 1800 s remaining counts as
		// ready.
		int energySec = (int) ((now - last) / 1000);
		int energyFullRemainSec = pre.getInt(AbsUnityActivity.KEY_ENERGY_FULL_REMAIN_SEC, 0);
		int freeTrainSec = (int) ((now - last) / 1000);
		int freeTrainRemainSec = pre.getInt(
				AbsUnityActivity.KEY_HAS_FREE_TRAIN_REMAIN_SEC, 0);
		long dailyBonusClaimTime = pre.getLong(AbsUnityActivity.KEY_CLAIM_DAILY_BONUS, 0);
		// Example: last at 20:30 on day D gives a start of D 10:30, so at D+3 19:05 the gap is 3
		// days 8 h and gapDay is 3; last at 15:00 on D gives D-1 15:00, a gap of 4 days 4 h, and
		// gapDay is 4.
		long gap = now - getGapStartTime(last);
		// Integer division truncates, so 3 days 23 hours still counts as 3.
		int gapDay = (int) (gap / 1000 / 60 / 60 / 24);
		System.out.println("gap day: " + gapDay);
		if (gapDay <= 3) { // 最近3天内打开过
			List<Integer> messages = new ArrayList<Integer>();
			if (energySec > energyFullRemainSec)
				messages.add(R.string.NFEnergy);
			if (freeTrainSec > freeTrainRemainSec)
				messages.add(R.string.NFFreeTraining);
			if (!isSameDay(dailyBonusClaimTime, now))
				messages.add(R.string.NFDailyBonus);

			// With nothing pending, no notice or stamp is written, so a later alarm in the same
			// hour checks again.
			if (messages.size() > 0) {
				// One reminder is chosen uniformly; with two pending, each has a 1-in-2 chance.
				NotificationHelper.showNotification(context,
						2,
						R.drawable.app_icon, com.doodlemobile.helper.admob21.R.string.app_name,
						messages.get(new Random().nextInt(messages.size())),
						GameActivity.class);
				pre.edit().putLong(hour == 19 ? AbsUnityActivity.KEY_LAST_NOTICE_TIME_19
						: AbsUnityActivity.KEY_LAST_NOTICE_TIME_11,
						System.currentTimeMillis()).commit();
			}
		} else if (gapDay == 6 || hour == 13) {// 长时间不打开
			NotificationHelper.showNotification(
					context,
					2,
					R.drawable.app_icon,
					com.doodlemobile.helper.admob21.R.string.app_name,
					new Random().nextInt(2) == 0 ? R.string.NFInactivity1
							: R.string.NFInactivity2, GameActivity.class);
			pre.edit().putLong(hour == 19 ? AbsUnityActivity.KEY_LAST_NOTICE_TIME_19
					: AbsUnityActivity.KEY_LAST_NOTICE_TIME_11,
					System.currentTimeMillis()).commit();
		}

	}

	/**
	 * A last time before 19:00 is moved back one day at the same clock time; a later one keeps its
	 * date with the hour set to 10.
	 */
	private long getGapStartTime(long last) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(last);
		if (calendar.get(Calendar.HOUR_OF_DAY) < 19) {// 今天没到提醒的时候
			calendar.add(Calendar.DAY_OF_MONTH, -1);
		} else {
			calendar.set(Calendar.HOUR_OF_DAY, 10);
		}
		return calendar.getTimeInMillis();
	}

	/**
	 * Builds today's 19:00:00.000 in the default time zone.
	 */
	private long getNoticeTime() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 19);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	private int getHourOfDay() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * getBoolean throws if the key holds another type; that case and a missing key both count as
	 * on.
	 */
	private boolean isNoticeOn(SharedPreferences pre) {
		try {
			return pre.getBoolean(AbsUnityActivity.KEY_NOTIFI_SWITCH, true);
		} catch (Exception e) {
			return true;
		}
	}

	/**
	 * Returns a constant true.
	 */
	private boolean isNewUserEveryStartup() {
		return true;
	}

	/**
	 * Compares the local date of the stored 19:00 stamp with today's.
	 */
	private boolean isTodayAlreadyNoticeAt19(SharedPreferences pre) {
		Calendar now = Calendar.getInstance();
		Calendar lastNoticeTime = Calendar.getInstance();
		lastNoticeTime.setTimeInMillis(pre.getLong(
				AbsUnityActivity.KEY_LAST_NOTICE_TIME_19, 0));
		return isSameDay(now, lastNoticeTime);
	}

	/**
	 * Same date check as above, using the 11:00 stamp key.
	 */
	private boolean isTodayAlreadyNotice11(SharedPreferences pre) {
		Calendar now = Calendar.getInstance();
		Calendar lastNoticeTime = Calendar.getInstance();
		lastNoticeTime.setTimeInMillis(pre.getLong(
				AbsUnityActivity.KEY_LAST_NOTICE_TIME_11, 0));
		return isSameDay(now, lastNoticeTime);
	}

	/**
	 * Year plus day-of-year identify a local date, so two instants match only when they fall on
	 * the same calendar day.
	 */
	private static boolean isSameDay(Calendar cal1, Calendar cal2) {
		return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
				&& cal1.get(Calendar.DAY_OF_YEAR) == cal2
						.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * Wraps both epoch-millisecond values in Calendars and compares their dates.
	 */
	private static boolean isSameDay(long date1, long date2) {
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal1.setTimeInMillis(date1);
		cal2.setTimeInMillis(date2);
		return isSameDay(cal1, cal2);
	}
}
