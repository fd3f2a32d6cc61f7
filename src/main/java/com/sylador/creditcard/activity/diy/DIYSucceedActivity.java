/*
 * Last screen of the DIY application. initViews shows or hides the second info line according to
 * GetCardFlag in OptionCodeTable, starts a CleanImageFilesTask on a new thread, and wires the
 * finish button. Back goes to the home screen.
 */
package com.sylador.creditcard.activity.diy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.system.BaseActivity;

public class DIYSucceedActivity extends BaseActivity {

	// Buffered status text view
	private TextView statusText2;

	// Finish button
	private Button homeButton;

	/**
	 * Initialize UI elements
	 */
	public void initViews() {

		showStatusMessage(31, "DIY办卡");

		hideLeftIcon();

		hideActionButtons();

		statusText2 = (TextView) findViewById(R.id.textView_diy_info2);

		// GetCardFlag "1" shows the line and "2" hides it; any other value leaves the layout's own
		// visibility.
		if (OptionCodeTable.lookupFormValue("GetCardFlag").equals("1")) {

			statusText2.setVisibility(View.VISIBLE);
		} else if (OptionCodeTable.lookupFormValue("GetCardFlag").equals("2")) {

			statusText2.setVisibility(View.GONE);
		}

		// A new thread is started each time initViews runs, which is once per onCreate.
		new Thread(new CleanImageFilesTask(this)).start();

		homeButton = (Button) findViewById(R.id.button_finish);
		homeButton.setOnClickListener(new GoHomeClickListener(this));
	}

	@Override
	public void onBackPressed() {

		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		inflateContent(R.layout.activity_diy_succ);

		initViews();
	}

}
