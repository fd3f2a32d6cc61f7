/*
 * Re-arms the repayment reminder when a broadcast arrives; onReceive calls checkAlarmOnBoot
 * whatever the action. When "isAlarm" is true, rescheduleAlarm rebuilds the alarm from the saved
 * day, hour and minute in the current month if that time is still ahead. If it has passed, "重复提醒"
 * moves it a month ahead through advanceRepeatMonth. Otherwise the day and hour checks clear
 * "isAlarm" for any other type, while the minute check does so only for "单次提醒". The year and month
 * fields are shared, and advanceRepeatMonth changes them in place before rescheduleAlarm builds
 * the time.
 */
package com.sylador.creditcard.broadcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sylador.creditcard.util.MessageUtil;

import java.util.Calendar;

/**
 * 开机启动唤醒广播
 */
public class BootBroadCastReceiver extends BroadcastReceiver {
	private SharedPreferences pre;
	private AlarmManager alarmManager;
	private int year, month;

	@Override
	public void onReceive(Context con, Intent intent) {
		// This test only logs; the alarm check below runs for any action.
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			MessageUtil.logTagged("ff", "我真的开机了");
		}

		MessageUtil.logTagged("ff", "我开机了吧..................");
		checkAlarmOnBoot(con);

	}

	/**
	 * 开机判断是否已经重新设置提醒
	 * 
	 * @param con
	 */
	private void checkAlarmOnBoot(Context con) {
		pre = con.getSharedPreferences("user_date", Context.MODE_PRIVATE);
		MessageUtil.logTagged("ff", "type++++" + pre.getString("type", ""));
		// A missing "isAlarm" key reads as false, so nothing is scheduled.
		if (pre.getBoolean("isAlarm", false)) {
			MessageUtil.logTagged("ff", "我开机了，并且来重新设置提醒了");
			// 开起重新提醒方法
			rescheduleAlarm(con);
		} else {
			MessageUtil.logTagged("ff", "我虽然开机了，但是我没有设置提醒");
		}
	}

	/**
	 * 开机重设提醒
	 * 
	 * @param con
	 */
	private void rescheduleAlarm(Context con) {
		alarmManager = (AlarmManager) con
				.getSystemService(Context.ALARM_SERVICE);

		Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTimeInMillis(System.currentTimeMillis());
		int day = pre.getInt("day", -1);
		int hour = pre.getInt("hour", -1);
		int minute = pre.getInt("minute", -1);
		// 如果提醒的日期比今天传过来的日期要大的话，那么就提醒当月
		year = mCalendar.get(Calendar.YEAR);
		// Example: with a saved day of 20 on the 15th the current month is kept; with a saved day
		// of 10 on the 15th a repeating reminder moves to next month.
		month = mCalendar.get(Calendar.MONTH);
		if (day > mCalendar.get(Calendar.DAY_OF_MONTH)) {
			MessageUtil.logTagged("ff", "正常提醒");
		} else if (day < mCalendar.get(Calendar.DAY_OF_MONTH)) {
			MessageUtil.logTagged("ff", "下个月的这一天");
			// 获取类型
			String type = pre.getString("type", "");
			// 如果是重复提醒，那么就进行重复提醒
			if ("重复提醒".equals(type)) {
				// 进行重复提醒
				advanceRepeatMonth();
			} else {
				MessageUtil.logTagged("ff", "我虽然进重新设置了，但我不是每月提醒");
				// 开机后保存提醒状态为假，则不进行提醒
				pre.edit().putBoolean("isAlarm", false).commit();
				return;
			}
		} else {
			// On the same day, hours decide: a saved hour of 9 at 14:00 has passed, while 16 has
			// not and keeps this month.
			MessageUtil.logTagged("ff", "来比较小时了");
			if (hour < mCalendar.get(Calendar.HOUR_OF_DAY)) {
				MessageUtil.logTagged("ff", "下个月的这一天");
				// 获取类型
				String type = pre.getString("type", "");
				// 如果是重复提醒，那么就进行重复提醒
				if ("重复提醒".equals(type)) {
					// 进行重复提醒
					advanceRepeatMonth();
				} else {
					MessageUtil.logTagged("ff", "我虽然进重新设置了，但我不是每月提醒");
					// 开机后保存提醒状态为假，则不进行提醒
					pre.edit().putBoolean("isAlarm", false).commit();
					return;
				}
			} else if (hour == mCalendar.get(Calendar.HOUR_OF_DAY)) {
				MessageUtil.logTagged("ff", "来比较分钟了");
				MessageUtil.logTagged("ff", mCalendar.get(Calendar.MINUTE) + "");
				MessageUtil.logTagged("ff", minute + "");
				if (minute < mCalendar.get(Calendar.MINUTE)) {
					// 获取类型
					String type = pre.getString("type", "");
					// 如果是重复提醒，那么就进行重复提醒
					if ("重复提醒".equals(type)) {
						MessageUtil.logTagged("ff", "下个月的这一天");
						// 进行重复提醒
						advanceRepeatMonth();
					} else if ("单次提醒".equals(type)) {
						MessageUtil.logTagged("ff", "我虽然进重新设置了，但我不是每月提醒");
						// 开机后保存提醒状态为假，则不进行提醒
						pre.edit().putBoolean("isAlarm", false).commit();
						return;
					}
				}
			}
		}
		MessageUtil.logTagged("ff", "提醒时间....year" + year + "month" + month
				+ "day" + day + "hour" + hour + "minute" + minute);
		// Built the same way as in AlarmReceiver, with the same action and request code, so the
		// two receivers share one alarm slot.
		Calendar mCalendar2 = Calendar.getInstance();
		mCalendar2.set(Calendar.YEAR, year);
		mCalendar2.set(Calendar.MONTH, month);
		mCalendar2.set(Calendar.DAY_OF_MONTH, day);
		mCalendar2.set(Calendar.HOUR_OF_DAY, hour);
		mCalendar2.set(Calendar.MINUTE, minute);
		mCalendar2.set(Calendar.SECOND, 0);
		mCalendar2.set(Calendar.MILLISECOND, 0);

		Intent intent = new Intent(con, AlarmReceiver.class);
		intent.setAction("android.alarm.action");
		PendingIntent pendingIntent = PendingIntent.getBroadcast(con, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		long chazhi = mCalendar2.getTimeInMillis() - mCalendar.getTimeInMillis();
		// Dividing by milliseconds per day logs the gap in days; it does not affect scheduling.
		MessageUtil.logTagged("ff", (chazhi / 8.64E07) + "");
		alarmManager.set(AlarmManager.RTC_WAKEUP, mCalendar2.getTimeInMillis(),
				pendingIntent);

	}

	/**
	 * 推到下一个月
	 */
	private void advanceRepeatMonth() {
		// 保存提醒状态为真
		pre.edit().putBoolean("isAlarm", true).commit();
		// "isAlarm" is saved before the month moves; month 11 (December) becomes month 0 and year
		// increases by one, and any other month just increments.
		if (month + 1 == 12) {
			MessageUtil.logTagged("ff", "进的if");
			year++;
			month = 0;
		} else {
			MessageUtil.logTagged("ff", "进的else");
			month++;
		}
	}
}
