/*
 * Handles the repayment-reminder broadcast with action "android.alarm.action". If the app has a
 * matching running task it opens AlarmDialogActivity in a new task; otherwise it posts
 * notification 1, which launches LoadingActivity. It then reads the saved "type" from the
 * "user_date" preferences. For "重复提醒" it keeps "isAlarm" true and schedules the same day, hour and
 * minute next month; any other type sets "isAlarm" false. pre is only assigned in onReceive, so
 * scheduleNextAlarm depends on onReceive having run first.
 */
package com.sylador.creditcard.broadcast;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sylador.creditcard.activity.repayment.AlarmDialogActivity;
import com.sylador.creditcard.util.MessageUtil;

import java.util.Calendar;

@SuppressLint("NewApi")
public class AlarmReceiver extends BroadcastReceiver {

	private SharedPreferences pre;
	private NotificationManager notificationManager;
	private Notification notification;
	private AlarmManager alarmManager;

	// 判断app是否正在运行
	private boolean isAppInForeGround(Context con) {
		// True when any of up to 100 running tasks has both its top and base activity in
		// com.sylador.creditcard, not only the front task.
		boolean flag = false;
		ActivityManager mAactivityManager = (ActivityManager) con
				.getSystemService(con.ACTIVITY_SERVICE);

		mAactivityManager.getRunningAppProcesses();
		for (ActivityManager.RunningTaskInfo info : mAactivityManager
				.getRunningTasks(100)) {
			if ("com.sylador.creditcard".equals(info.topActivity.getPackageName())
					&& "com.sylador.creditcard".equals(info.baseActivity
							.getPackageName())) {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * 设置下个月的提醒
	 * 
	 * @param con
	 */
	public void scheduleNextAlarm(Context con) {
		// Calendar.MONTH is zero-based, so month 11 is December and rolls over to month 0 of the
		// next year, while month 4 becomes 5. The calendar is lenient, so a saved day 31 set in a
		// 30-day month resolves to the 1st of the following month.
		alarmManager = (AlarmManager) con
				.getSystemService(Context.ALARM_SERVICE);

		Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTimeInMillis(System.currentTimeMillis());
		int day = pre.getInt("day", -1);
		int hour = pre.getInt("hour", -1);
		int minute = pre.getInt("minute", -1);

		int year = mCalendar.get(Calendar.YEAR);
		int month = mCalendar.get(Calendar.MONTH);
		if (month + 1 == 12) {
			year++;
			month = 0;
		} else {
			month++;
		}
		Calendar mCalendar2 = Calendar.getInstance();
		mCalendar2.set(Calendar.YEAR, year);
		mCalendar2.set(Calendar.MONTH, month);
		mCalendar2.set(Calendar.DAY_OF_MONTH, day);
		mCalendar2.set(Calendar.HOUR_OF_DAY, hour);
		mCalendar2.set(Calendar.MINUTE, minute);
		mCalendar2.set(Calendar.SECOND, 0);
		mCalendar2.set(Calendar.MILLISECOND, 0);

		Intent intent = new Intent(con, AlarmReceiver.class);
		// This action must match the check in onReceive. The same intent and request code 0 are
		// used by BootBroadCastReceiver, so AlarmManager.set replaces any earlier alarm for it.
		intent.setAction("android.alarm.action");
		PendingIntent pendingIntent = PendingIntent.getBroadcast(con, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		// Dividing by 8.64E07, the number of milliseconds in a day, logs the gap in days; the
		// value is only logged.
		long chazhi = mCalendar2.getTimeInMillis() - mCalendar.getTimeInMillis();
		MessageUtil.logTagged("ff", (chazhi / 8.64E07) + "");
		alarmManager.set(AlarmManager.RTC_WAKEUP,
				mCalendar2.getTimeInMillis(), pendingIntent);

	}

	@Override
	public void onReceive(Context con, Intent intent) {
		if (intent.getAction().equals("android.alarm.action")) {
			// Stored in a field so scheduleNextAlarm can read day, hour and minute from the same
			// preferences.
			pre = con.getSharedPreferences("user_date", Context.MODE_PRIVATE);
			// 声明通知管理器,获得系统通知服务
			notificationManager = (NotificationManager) con
					.getSystemService(con.NOTIFICATION_SERVICE);
			// Built for both branches but only posted when no matching task is found.
			notification = new Notification();
			notification.icon = com.sylador.creditcard.R.drawable.a1;// 图标
			notification.tickerText = "尊敬的客户，您的示例银行信用卡还款日已到，不要忘记还款哦！";// 通知文字

			Intent it = new Intent();
			if (isAppInForeGround(con)) {
				// 存在
				it.setClass(con, AlarmDialogActivity.class);
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				con.startActivity(it);
			} else {
				MessageUtil.logTagged("ff", "我没有正在运行.......");
				ComponentName name = new ComponentName(
						"com.sylador.creditcard",
						"com.sylador.creditcard.activity.welcome.LoadingActivity");
				it.setComponent(name);
				// 匹配页面
				it.setAction("android.intent.action.MAIN");
				it.addCategory("android.intent.category.LAUNCHER");
				PendingIntent contentIntent = PendingIntent.getActivity(
						con, 0, it, 0);
				notification.when = System.currentTimeMillis();// 发送时间
				notification.defaults |= Notification.DEFAULT_SOUND;// 使用默认声音
				notification.defaults |= Notification.DEFAULT_LIGHTS;// 闪灯
				notification.setLatestEventInfo(con, "示例信用卡",
						"尊敬的客户，您的示例银行信用卡还款日已到，不要忘记还款哦！", contentIntent);
				// Id 1 is fixed, so each new reminder replaces the previous notification.
				notificationManager.notify(1, notification);
				
			}
			// 获得保存的类型
			String type = pre.getString("type", "");
			// 如果为每月提醒那么就执行获取下个月当前日期
			if ("重复提醒".equals(type)) {
				MessageUtil.logTagged("ff",
						"每月提醒每月提醒每月提醒每月提醒每月提醒每月提醒每月提醒");
				// 修改状态。为了防止开机启动
				pre.edit().putBoolean("isAlarm", true).commit();
				// 启动下次提醒
				scheduleNextAlarm(con);
			}
			// 否则改变状态为不需提醒
			else {
				pre.edit().putBoolean("isAlarm", false).commit();
			}
		}
	}

}
