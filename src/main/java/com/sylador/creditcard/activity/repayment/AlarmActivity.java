/*
 * Lets the user pick a day of the month (1 to 28), a time and a reminder type, then schedules one
 * wake-up broadcast to AlarmReceiver through AlarmManager and opens AlarmSuccessActivity. The
 * choices are stored in the "user_date" preferences under "day", "hour", "minute", "type" and
 * "isAlarm", and setupViews reads them back to restore the screen on the next visit. The fields
 * day, hour, minute and type are shared state: the spinner and time-picker listeners write them,
 * and scheduleAlarm reads them to find the next matching moment, moving to next month when this
 * month's moment has passed.
 */
package com.sylador.creditcard.activity.repayment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.broadcast.AlarmReceiver;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmActivity extends BaseActivity implements OnClickListener {
	Spinner daySpinner;
	TextView timeText;
	Spinner typeSpinner;
	Button alarmButton;
	public CheckBox alarmSwitch;
	/**
	 * Day of month, 24-hour hour and minute being edited. day and type come only from the spinner
	 * listeners; hour and minute come from stored settings, the current time or the time picker.
	 */
	int day;
	int hour;
	int minute;
	private int year;
	private int month;
	int spare;

	String type;

	private Intent alarmIntent;
	AlarmManager alarmManager;
	PendingIntent alarmPendingIntent;
	SharedPreferences preferences;
	
	List<Map<String,Integer>> dayList = new ArrayList<Map<String,Integer>>();
	List<Map<String, String>> typeList = new ArrayList<Map<String,String>>();
	private SimpleAdapter dayAdapter;
	private SimpleAdapter typeAdapter;

	private void initViews() {
		alarmIntent = new Intent(this, AlarmReceiver.class);
		alarmIntent.setAction("android.alarm.action");
		// Request code 0 with FLAG_UPDATE_CURRENT gives a PendingIntent that matches any later one
		// built the same way. AlarmManager.set with a matching PendingIntent replaces the earlier
		// alarm rather than adding a second one.
		alarmPendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
	private void setupViews() {
		
		daySpinner = (Spinner) findViewById(R.id.alarm_day);
		timeText = (TextView) findViewById(R.id.alarm_time_button);

		typeSpinner = (Spinner) findViewById(R.id.alarm_type);
		alarmButton = (Button) findViewById(R.id.alarm_alarmbutton);
		alarmSwitch = (CheckBox) findViewById(R.id.check_alarm);
		
		// A missing "isAlarm" key counts as on, so a first visit shows the controls enabled.
		if (preferences.getBoolean("isAlarm", true)) {
			alarmSwitch.setChecked(true);
			alarmButton.setClickable(true);
			daySpinner.setClickable(true);
			typeSpinner.setClickable(true);
			timeText.setClickable(true);
			alarmButton.setBackgroundResource(R.drawable.login_btn_green);
		} else {
			alarmSwitch.setChecked(false);
			alarmButton.setClickable(false);
			daySpinner.setClickable(false);
			typeSpinner.setClickable(false);
			timeText.setClickable(false);
			alarmButton.setBackgroundResource(R.drawable.blue_inner_bg);
		}
		
		
		// The adapters wrap the lists filled by loadData, so loadData must run first.
		dayAdapter = AppUtils.createIntMapAdapter(this, dayList, new String[] { "day" });
		typeAdapter = AppUtils.createStringMapAdapter(this, typeList, new String[] { "type" });
		daySpinner.setAdapter(dayAdapter);
		typeSpinner.setAdapter(typeAdapter);
		
		// -1 marks "never saved", since real stored days run from 1 to 28.
		if (preferences.getInt("day", -1) != -1) {
			int setDay = preferences.getInt("day", 0);
			int setHour = preferences.getInt("hour", 0);
			int setMinute = preferences.getInt("minute", 0);
			hour = setHour;
			minute = setMinute;
			// Spinner positions start at 0 while days start at 1, so day 15 selects position 14.
			// The day field itself is set by the day spinner's listener, not here.
			daySpinner.setSelection(setDay - 1);
			// Matches the stored label against the two built in loadData: the first selects
			// position 0 and the second position 1. Any other value leaves the spinner where it
			// is.
			if (preferences.getString("type", "") != null&& "重复提醒".equals(preferences.getString("type", "")))
				typeSpinner.setSelection(0);
			else if (preferences.getString("type", "") != null&& "单次提醒".equals(preferences.getString("type","")))
				typeSpinner.setSelection(1);
			// Pads to two digits: hour 9 and minute 5 become "09:05", while 14 and 30 stay
			// "14:30". The same pattern repeats below and in timeSetListener.
			if (setHour < 10 && setMinute < 10)
				timeText.setText("0" + setHour + ":0" + setMinute);
			else if (setHour < 10 && setMinute >= 10)
				timeText.setText("0" + setHour + ":" + setMinute);
			else if (setHour >= 10 && setMinute < 10)
				timeText.setText(setHour + ":" + "0" + setMinute);
			else
				timeText.setText(setHour + ":" + setMinute);

		} else {
			// No saved settings, so the current clock time is shown and the picker opens there.
			Calendar now = Calendar.getInstance();
			now.setTimeInMillis(System.currentTimeMillis());
			hour = now.get(Calendar.HOUR_OF_DAY);
			minute = now.get(Calendar.MINUTE);
			if (hour < 10 && minute < 10)
				timeText.setText("0" + hour + ":0" + minute);
			else if (hour < 10 && minute >= 10)
				timeText.setText("0" + hour + ":" + minute);
			else if (hour >= 10 && minute < 10)
				timeText.setText(hour + ":" + "0" + minute);
			else
				timeText.setText(hour + ":" + minute);
		}

	}

	private void bindListeners() {
		// Switching the reminder off cancels the alarm and keeps it off after a reboot.
		alarmSwitch.setOnCheckedChangeListener(new AlarmCheckedChangeListener(this));

		timeText.setOnClickListener(this);

		daySpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// dayList holds the days 1 to 28 in order, so the position maps directly to a day.
				Map<String, Integer> tempMap = dayList.get(position);
				day = tempMap.get("day");

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		typeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				Map<String, String> tempMap = typeList.get(position);
				// type keeps the label text itself, which saveSettings stores and setupViews
				// compares against.
				type = tempMap.get("type");
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		alarmButton.setOnClickListener(alarmClickListener);
		// Setting click listeners makes views clickable, so restore the state from setupViews.
		alarmButton.setClickable(alarmSwitch.isChecked());
		timeText.setClickable(alarmSwitch.isChecked());

	}
	
	private OnTimeSetListener timeSetListener = new OnTimeSetListener() {
		
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
			// Same zero padding as setupViews; the picker reports the hour as 0 to 23.
			if (hourOfDay < 10 && minuteOfHour < 10)
				timeText.setText("0" + hourOfDay + ":0" + minuteOfHour);
			else if (hourOfDay < 10 && minuteOfHour >= 10)
				timeText.setText("0" + hourOfDay + ":" + minuteOfHour);
			else if (hourOfDay >= 10 && minuteOfHour < 10)
				timeText.setText(hourOfDay + ":" + "0" + minuteOfHour);
			else
				timeText.setText(hourOfDay + ":" + minuteOfHour);
			hour = hourOfDay;
			minute = minuteOfHour;
		}
	};
	// 推迟到下一个月
		private void advanceMonth() {
			// Calendar months run from 0 to 11, so month 11 rolls to month 0 of the following
			// year. Otherwise only the month is incremented.
			if (month + 1 == 12) {
				year++;
				month = 0;
			}else{
				month++;
			}
		}

		private void saveSettings(){
			// Writes the keys that setupViews reads back and marks the reminder as on. commit
			// writes synchronously, so the values are stored before the success screen opens.
			Editor editor = preferences.edit();
			editor.putInt("day", day);
			editor.putInt("hour", hour);
			editor.putInt("minute", minute);
			editor.putString("type", type);
			editor.putBoolean("isAlarm", true);
			editor.commit();
		}
		/*
		* 获取当前时间.判断是否超过提醒时间。

		如果超过则往后推。
		* 只判断天数、小时和分钟不取年和月
		* */
		final void scheduleAlarm() {
			Calendar nowCalendar = Calendar.getInstance();
			nowCalendar.setTimeInMillis(System.currentTimeMillis());

			year =  nowCalendar.get(Calendar.YEAR);
			month = nowCalendar.get(Calendar.MONTH);
			// Example: if today is day 20 and day is 15, this month's moment has passed, so the
			// alarm moves to day 15 of next month. If today is day 15 at 10:30 and 10:30 was
			// chosen, no branch fires: an equal minute does not count as passed.
			if(nowCalendar.get(Calendar.DAY_OF_MONTH)>day)
				advanceMonth();
			else if (nowCalendar.get(Calendar.DAY_OF_MONTH) ==day) {
				if (nowCalendar.get(Calendar.HOUR_OF_DAY) >hour) 
					advanceMonth();
				else if(nowCalendar.get(Calendar.HOUR_OF_DAY) ==hour){
					if(nowCalendar.get(Calendar.MINUTE)>minute)
						advanceMonth();
				}
			}
			// getInstance starts from now, and every field that matters is overwritten. Because
			// day is at most 28, DAY_OF_MONTH is valid in every month and never spills into the
			// next.
			Calendar toalarmCalendar = Calendar.getInstance();
			toalarmCalendar.set(Calendar.YEAR, year);
			toalarmCalendar.set(Calendar.MONTH, month);
			toalarmCalendar.set(Calendar.DAY_OF_MONTH, day);
			toalarmCalendar.set(Calendar.HOUR_OF_DAY, hour);
			toalarmCalendar.set(Calendar.MINUTE, minute);
			// Seconds and milliseconds are zeroed so the alarm fires at the start of the chosen
			// minute.
			toalarmCalendar.set(Calendar.SECOND, 0);
			toalarmCalendar.set(Calendar.MILLISECOND, 0);
			MessageUtil.logTagged("ff", "nowCalendar"
					+ nowCalendar.get(Calendar.YEAR)
					+ nowCalendar.get(Calendar.MONTH)
					+ nowCalendar.get(Calendar.DAY_OF_MONTH)
					+ "..."
					+ nowCalendar.get(Calendar.HOUR_OF_DAY)
					+ "..."
					+ nowCalendar.get(Calendar.MINUTE));
			// Time left until the alarm, logged in seconds and in days; 8.64 × 10^7 is the number
			// of milliseconds in a day.
			long spareMillis = toalarmCalendar.getTimeInMillis() - nowCalendar.getTimeInMillis();
			MessageUtil.logTagged("ff", spareMillis / 1000L + "");
			MessageUtil.logTagged("ff", spareMillis / (8.64 * 10000000) + "");
			// RTC_WAKEUP takes an absolute wall-clock time and wakes the device, so spareMillis is
			// only used for logging.
			alarmManager.set(AlarmManager.RTC_WAKEUP,toalarmCalendar.getTimeInMillis(), alarmPendingIntent);
			saveSettings();
			// The extras are strings because AlarmSuccessActivity reads them with getStringExtra
			// and parses the minute.
			Intent intent = new Intent(AlarmActivity.this,AlarmSuccessActivity.class);
			intent.putExtra("day", day+"");
			intent.putExtra("hour", hour+"");
			intent.putExtra("minute", minute+"");
			intent.putExtra("type", type);
			startActivity(intent);
			MessageUtil.logTagged("ff", "myYear" + year + "myMonth" + month+ "myDay" + day + "myHour" + hour + "myMinute" + minute);
		}
		private SingleClickListener alarmClickListener = new SingleClickListener() {

			@Override
			public void onSingleClick(View v) {
				// Only the alarm button is wired to this listener; any other id does nothing.
				switch (v.getId()) {
				case R.id.alarm_alarmbutton:

					scheduleAlarm();
					break;
				}
			}
		};

		@Override
		public void onLeftIconClick() {
		finish();
		}

		@Override
		public void onActionClick() {
			super.onActionClick();
			Intent intent = new Intent(this,HomeAcitvity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}

		@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.alarm_time_button:
			// Opens a 24-hour picker preset to the current hour and minute fields; timeSetListener
			// receives the result.
			TimePickerDialog mTimePickerDialog = new TimePickerDialog(
					AlarmActivity.this, timeSetListener, hour, minute, true);
			mTimePickerDialog.show();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.ac_alarm_edit_new);
		initTitleBar();
		// Order matters. preferences must exist before setupViews reads them, and loadData must
		// fill the lists before the adapters are built. bindListeners runs last so it can reset
		// the clickability that attaching click listeners turns back on.
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		preferences = getSharedPreferences("user_date", MODE_PRIVATE);
		loadData();
		setupViews();
		initViews();
		bindListeners();

	}
	private void initTitleBar() {
		showLeftIcon(12);
		showStatusMessage(31, "还款提醒");
		showActionButton(21);
	}
	private void loadData(){
		// Only days 1 to 28 are offered, so the chosen day exists in every month, February
		// included.
		for(int i=1;i<=28;i++){
			Map<String, Integer> temp = new HashMap<String, Integer>();
			temp.put("day", i);
			dayList.add(temp);
		}
		
		
		// List order fixes the spinner positions: index 0 is the first label and index 1 the
		// second, and setupViews relies on this when restoring.
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("type", "重复提醒");
		typeList.add(temp);
		Map<String, String> temp1 = new HashMap<String, String>();
		temp1.put("type", "单次提醒");
		typeList.add(temp1);
	}
	

}
