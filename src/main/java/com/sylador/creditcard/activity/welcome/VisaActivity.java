/*
 * Shows the activity_visa layout and adds no further behaviour of its own.
 */
package com.sylador.creditcard.activity.welcome;

import android.app.Activity;
import android.os.Bundle;

import com.sylador.creditcard.R;

public class VisaActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_visa);
	}
}
