/*
 * Entry page of the DIY card flow. The first button hands its click to CreateCardClickListener,
 * the second to ReadGoHomeClickListener, and the left icon closes the page.
 */
package com.sylador.creditcard.activity.diy;

import android.os.Bundle;
import android.widget.Button;

import com.sylador.creditcard.R;
import com.sylador.creditcard.system.BaseActivity;

public class DIYreadActivity extends BaseActivity {

	private Button firstButton;
	private Button secondButton;

	@Override
	public void onLeftIconClick() {
		this.finish();
	}

	public void initViews() {
		showLeftIcon(12);
		showStatusMessage(31, "DIY办卡");

		firstButton = (Button) findViewById(R.id.forward);
		secondButton = (Button) findViewById(R.id.forward2);

		firstButton.setOnClickListener(new CreateCardClickListener(this));
		secondButton.setOnClickListener(new ReadGoHomeClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		inflateContent(R.layout.activity_diyread);

		initViews();
	}

}
