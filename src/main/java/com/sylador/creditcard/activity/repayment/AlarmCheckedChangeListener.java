/*
 * Keeps the repayment-reminder screen in step with its switch: turning it off cancels the pending
 * alarm, turning it on only re-enables the controls, and either way the on/off state is saved
 * under isAlarm with commit.
 */
package com.sylador.creditcard.activity.repayment;

import android.widget.CompoundButton;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.MessageUtil;

class AlarmCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AlarmActivity activity;

    AlarmCheckedChangeListener(AlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
        if (!isChecked) {
            MessageUtil.logTagged("ff", "我来取消闹钟了");
            // The alarm is removed by cancelling activity.alarmPendingIntent; turning the switch
            // back on does not reschedule it, which waits for the alarm button.
            activity.alarmManager.cancel(activity.alarmPendingIntent);
            activity.preferences.edit().putBoolean("isAlarm", false).commit();
            activity.alarmButton.setClickable(false);
            activity.daySpinner.setClickable(false);
            activity.typeSpinner.setClickable(false);
            activity.alarmButton.setBackgroundResource(R.drawable.btn_disablebackground);
            MessageUtil.showToast(activity, "您已成功关闭还款提醒");
        } else {
            activity.preferences.edit().putBoolean("isAlarm", true).commit();
            activity.alarmButton.setClickable(true);
            activity.daySpinner.setClickable(true);
            activity.typeSpinner.setClickable(true);
            activity.alarmButton.setBackgroundResource(R.drawable.btn_greenbackground);
        }
    }
}
