/*
 * A result page shared by three features and chosen by an int extra under TYPE: 0 for installment
 * setting, 1 for card management and 2 for a claim feature. readIntent reads the type,
 * readResponse sets the title and casts the "resp" extra to that type's response class, and
 * initViews shows success or failure from the response's FLAG entry. onCreate must call the three
 * in this order, since each uses fields set by the one before. The system back key sends the user
 * home.
 */
package com.sylador.creditcard.activity.instalment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.response.VideoCardInfoResponse;
import com.sylador.creditcard.response.InstallmentSettingResponse;
import com.sylador.creditcard.response.BodyMapResponse;
import com.sylador.creditcard.system.BaseActivity;

/**
 * 类描述：自选分期设置等操作的结果显示页面
 */
public class SetInstallmentActivity extends BaseActivity {
	/** 标记指定向本Activity传递数据时，是哪一功能自选分期、卡片管理等 */
	public static String typeExtraKey = "TYPE";

	private ImageView statusImage;
	private TextView titleText;
	private TextView msgText;
	private Button confirmButton;

	private Intent intent; // 本Activity对应的intent
	private int type; // 功能类型
	private InstallmentSettingResponse setResponse;
	private VideoCardInfoResponse manageResponse;
	private BodyMapResponse insuranceResponse;

	/**
	 * 读取从前一页传递来的intent，从中读取功能类型
	 */
	private void readIntent() {
		this.intent = this.getIntent();
		// getInt returns 0 when the key is missing, which picks the installment-setting branch.
		this.type = intent.getExtras().getInt(typeExtraKey);
	}

	/**
	 * 显示标题栏，并读取对应的返回数据
	 */
	private void readResponse() {

		// Any type other than 0, 1 or 2 sets no title and no response, and initViews then leaves
		// the result views as they are in the layout.
		if (type == 0) {
			this.showStatusMessage(31, "自选分期设置");
			setResponse = (InstallmentSettingResponse) intent.getExtras().get(
					"resp");
		} else if (type == 1) {
			this.showStatusMessage(31, "卡片管理");
			manageResponse = (VideoCardInfoResponse) intent.getExtras().get(
					"resp");
		} else if (type == 2) {
			this.showStatusMessage(31, "光大惠保险");
			// This branch reads with getSerializable while the others use get; both return the
			// stored object for the cast.
			insuranceResponse = (BodyMapResponse) intent.getExtras()
					.getSerializable("resp");
		}
	}

	/**
	 * 读取窗口内控件，显示
	 */
	private void initViews() {
		titleText =  (TextView) findViewById(R.id.show_set_result);
		confirmButton =  (Button) findViewById(R.id.confirm_button);
		statusImage =  (ImageView) findViewById(R.id.status_image);
		msgText =  (TextView) findViewById(R.id.show_set_exceptionMsg);

		if (type == 0) {
			msgText.setVisibility(View.VISIBLE);
			// Success only when FLAG's text is exactly "true". For example, a Boolean true prints
			// as "true" and counts, while "TRUE" falls to the failure branch.
			if ("true".equals(setResponse.getBody().get("FLAG").toString())) {
				statusImage.setVisibility(View.VISIBLE);
				titleText.setText("设置成功");
				msgText.setText(setResponse.getBody().get("MSG").toString());
			} else {
				statusImage.setVisibility(View.GONE);
				titleText.setText("设置失败");
				msgText.setText(setResponse.getBody().get("MSG").toString());
			}
		} else if (type == 1) {
			// Card management hides the message line and shows only the title and icon.
			msgText.setVisibility(View.GONE);
			if ("true".equals(manageResponse.getBody().get("FLAG").toString())) {
				statusImage.setVisibility(View.VISIBLE);
				titleText.setText("修改成功");
			} else {
				statusImage.setVisibility(View.GONE);
				titleText.setText("修改失败");
			}
		} else if (type == 2) {
			msgText.setVisibility(View.VISIBLE);
			// This type reads its values through getMap, where the other two use getBody.
			if ("true".equals(insuranceResponse.getMap().get("FLAG").toString())) {
				statusImage.setVisibility(View.VISIBLE);
				titleText.setText("领取成功");
				msgText.setText(insuranceResponse.getMap().get("MSG").toString());
			} else {
				statusImage.setVisibility(View.GONE);
				titleText.setText("领取失败");
				msgText.setText(insuranceResponse.getMap().get("MSG").toString());
			}
		}

		// The confirm listener is attached for every type, including unknown ones.
		confirmButton.setOnClickListener(new SetInstallmentBackListener(this));
	}

	/**
	 * 重写按下返回按钮的处理
	 */
	@Override
	public void onBackPressed() {
		// 返回首页
		Intent intent = new Intent(this, HomeAcitvity.class);
		// Back starts the home activity instead of returning to the previous screen; with
		// CLEAR_TOP, the activities above an existing home activity, this one included, are
		// removed.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_set_installment);
		readIntent();
		readResponse();
		initViews();

	}
}
