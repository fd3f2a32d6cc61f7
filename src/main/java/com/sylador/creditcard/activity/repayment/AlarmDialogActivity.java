/*
 * Shows the alarm_dia layout as a plain window without a title bar; its only action, the confirm
 * button, closes the screen.
 */
package com.sylador.creditcard.activity.repayment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

public class AlarmDialogActivity extends Activity{
	private Button confirmButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // Must come before setContentView, because requesting a window feature after content has
		 // been added throws.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.alarm_dia);
		initViews();
	}
	
	private void initViews(){
		confirmButton = (Button) findViewById(R.id.dialog_alarm_confirm);
		confirmButton.setOnClickListener(confirmListener);
	}
	private SingleClickListener confirmListener = new SingleClickListener() {
		
		@Override
		public void onSingleClick(View v) {
			switch (v.getId()) {
			case R.id.dialog_alarm_confirm:
				finish();
				break;

			default:
				break;
			}
		}
	};

}
