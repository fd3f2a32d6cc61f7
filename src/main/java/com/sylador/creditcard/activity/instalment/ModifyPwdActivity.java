/*
 * Shows a password-change title and one button, whose click handler is a ModifyPwdHomeListener
 * bound to this activity.
 */
package com.sylador.creditcard.activity.instalment;

import android.os.Bundle;
import android.widget.Button;

import com.sylador.creditcard.R;
import com.sylador.creditcard.system.BaseActivity;

public class ModifyPwdActivity extends BaseActivity
	{
	private Button submitButton;

	private void bindViews() {
		submitButton = (Button) findViewById(R.id.verifyCreditCardPassword);
		submitButton.setOnClickListener(new ModifyPwdHomeListener(ModifyPwdActivity.this));
	}

	public void initViews() {
		this.showStatusMessage(31, "修改密码");
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_modify_pwd);
		this.initViews();
		// The button lookup in bindViews needs the layout inflated two lines above.
		bindViews();
		}

}
