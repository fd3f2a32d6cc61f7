package com.sylador.creditcard.activity.cardactivation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.system.BaseActivity;

/**
 * End of card activation. Back, the title icons and the button all return to the home screen,
 * so the finished activation steps are not shown again.
 */
public class CardActivationSuccessActivity extends BaseActivity {

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public void onLeftIconClick() {
		onBackPressed();
	}

	@Override
	public void onActionClick() {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_card_activation_success);
		showStatusMessage(31, "卡片激活");
		showLeftIcon(12);
		showActionButton(21);
		((TextView) findViewById(R.id.success_message_text)).setText("您的信用卡已激活成功！");
		((Button) findViewById(R.id.success_back_button)).setOnClickListener(new SuccessBackClickListener(this));
	}
}
