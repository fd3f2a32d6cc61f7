/*
 * Result page for a bill day change. It reads a flag and a message from the "resp" extra, which
 * may be an UpBillDayCommitResponse or a StatusMsgResponse. It shows success with the image when
 * the flag is "1111" and failure without the image otherwise. Back, or the confirm button through
 * UpBillDaySuccessClickListener, finishes the page and returns to the home screen.
 */
package com.sylador.creditcard.activity.financial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.response.UpBillDayCommitResponse;
import com.sylador.creditcard.response.StatusMsgResponse;
import com.sylador.creditcard.system.BaseActivity;

/**
 * 交易信息-个性账单日-修改信息的成功失败页面
 */
public class UpBillDaySuccessActivity extends BaseActivity {

	private ImageView imageView;
	private TextView titleText; // 修改成功
	private TextView messageText; // 修改结果说明
	private Button confirmButton; // 返回首页

	/**
	 * Both fields default to empty, so a missing extra or one of any other type shows the failure
	 * layout with an empty message.
	 */
	private String resultCode = "";
	private String resultMessage = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_up_bill_day_success);
		showTitle();
		// readResult must run before initViews, which picks the layout from resultCode.
		readResult();
		initViews();
	}

	@Override
	public void onBackPressed() {
		// This page is finished first; starting home with CLEAR_TOP then also finishes any screens
		// above the home activity in the task.
		super.onBackPressed();
		// 跳转到首页
		Intent intent = new Intent(UpBillDaySuccessActivity.this,
				HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	private void showTitle() {
		showStatusMessage(31, "自选账单日");
	}

	private void readResult() {
		Intent intent = getIntent();
		if (intent.getSerializableExtra("resp") instanceof UpBillDayCommitResponse) {
			UpBillDayCommitResponse resp = (UpBillDayCommitResponse) intent
					.getSerializableExtra("resp");
			resultCode = resp.getFlag();
			resultMessage = resp.getMsg();
		} else if (intent.getSerializableExtra("resp") instanceof StatusMsgResponse) {
			StatusMsgResponse resp = (StatusMsgResponse) intent
					.getSerializableExtra("resp");
			resultCode = resp.getFlag();
			resultMessage = resp.getMsg();
		}

	}

	private void initViews() {
		imageView = (ImageView) findViewById(R.id.up_bill_success_img);
		titleText = (TextView) findViewById(R.id.up_bill_success_title_txt);
		messageText = (TextView) findViewById(R.id.up_bill_success_msg_txt);
		confirmButton = (Button) findViewById(R.id.up_bill_success_confirm_button);
		// Any flag other than "1111", null included, hides the image and reports failure; the
		// message text is shown in both cases.
		if ("1111".equals(resultCode)) {
			imageView.setVisibility(View.VISIBLE);
			titleText.setText("修改成功");
			messageText.setText(resultMessage);
		} else {
			imageView.setVisibility(View.GONE);
			titleText.setText("修改失败");
			messageText.setText(resultMessage);
		}
		confirmButton.setOnClickListener(new UpBillDaySuccessClickListener(this));
	}
}
