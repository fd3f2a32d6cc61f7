/*
 * Confirms a newly scheduled reminder by showing the day, time and type that AlarmActivity passed
 * as string extras. onCreate reads the extras before setupViews builds the message from them.
 * Confirming or pressing back starts HomeAcitvity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.sylador.creditcard.activity.repayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.SingleClickListener;

public class AlarmSuccessActivity extends BaseActivity {
	private String day;
	private String hour;
	private String minute;
	private String type;
	
	private TextView messageView;
	private Button confirmButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_alarm_success_new);
		initViews();
		readIntent();
		setupViews();
	}
	private void initViews(){
		showStatusMessage(31, "设置成功");
	}
	
	private void readIntent(){
		Intent intent = getIntent();
		day = intent.getStringExtra("day");
		hour = intent.getStringExtra("hour");
		minute = intent.getStringExtra("minute");
		type = intent.getStringExtra("type");
	}
	private void setupViews() {
		messageView = (TextView) findViewById(R.id.alarm_success_msg);
		confirmButton = (Button) findViewById(R.id.alarm_success_confirm);
		// Only the minute is padded, so hour "9" and minute "5" show as "9：05". Integer.valueOf
		// throws if the minute extra is missing or is not a number.
		if(Integer.valueOf(minute) < 10)
		messageView.setText("您已成功设置还款提醒，提醒日为" + day + "号，提醒时间为" + hour + "："
				+ "0" + minute + "，提醒类型为" + type);
		else
		messageView.setText("您已成功设置还款提醒，提醒日为" + day + "号，提醒时间为" + hour + "："
				+ minute + "，提醒类型为" + type);
		confirmButton.setOnClickListener(confirmListener);
	}
	
	private SingleClickListener confirmListener = new SingleClickListener(){

		@Override
		public void onSingleClick(View v) {
			switch(v.getId()){
			case R.id.alarm_success_confirm:
				Intent intent = new Intent(AlarmSuccessActivity.this,HomeAcitvity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;
			}
		}
		
	};
	@Override
	public void onBackPressed() {
		// super finishes this screen first. Home is then started with CLEAR_TOP, which closes any
		// activities above an existing home instance.
		super.onBackPressed();
		Intent intent = new Intent(AlarmSuccessActivity.this,HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

}
