/*
 * Shows the outcome of a successful refund submission: a masked card number, an application
 * number, a text value and a grid of images, all taken from the response in the launching intent.
 * onCreate sets up the title bar, copies the response into fields, looks up the views and then
 * fills them. That order matters because bindData needs both the fields and the views. The title
 * action calls onBackPressed, and onBackPressed finishes this screen and then starts the home
 * activity with CLEAR_TOP.
 */
package com.sylador.creditcard.activity.drawback;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.response.CardApplyResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.adapter.TokenImageAdapter;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;
import com.sylador.creditcard.view.MyGridView;

import java.util.List;
import java.util.Map;

/**
 * @Description: 退税申请提交成功
 */
public class DrawbackInfoActivity extends BaseActivity{
	Dialog dialogFactoryHolder;
	//申请提交成功图片列表
	private MyGridView gridView;
	//卡号
	private TextView amountText;
	//申请记录编号字符
	private TextView cardNoText;
	//退款时间
	private TextView dateText;
	//申请状态字符
	private TextView statusText;
	//联系客服
	private LinearLayout contactLayout;
	//返回按钮
	private Button okButton;
	private String amount;
	private String cardNo;
	private String date;
	private DialogFactory dialogFactoryField;
	private List<Map> itemList;
	String servicePhone = "4000000000";

	private SingleClickListener infoClickListener = new DrawbackInfoClickListener(this);
	private View.OnClickListener infoViewClickListener = new DrawbackInfoCloseListener(this);
	private void initViews() {
		Intent intent=getIntent();
		CardApplyResponse resp = (CardApplyResponse) intent.getSerializableExtra("resp");
		// The field names do not match the getters: amount holds getCardNbr, cardNo holds
		// getCusApplyNo, and date holds getPostAddress. A missing "resp" extra throws
		// NullPointerException here.
		amount = resp.getCardNbr();
		cardNo = resp.getCusApplyNo();
		date = resp.getPostAddress();
		itemList = resp.getMapList();
	}

	private void bindData() {
		// amount holds the card number from getCardNbr, which is why it is masked before display.
		amountText.setText(AppUtils.maskCardNumber(amount));
		cardNoText.setText(cardNo);
		dateText.setText(date);

		// Filling the grid requires initViews to have run first, so that itemList is set from the
		// response.
		gridView.setAdapter(new TokenImageAdapter(itemList, this));
	}

	private void bindViews() {
		//图片列表
		gridView=(MyGridView)findViewById(R.id.grid_drawback_info);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		//卡号
		amountText=(TextView)findViewById(R.id.text_drawback_info_amount);
		//申请记录编号
		cardNoText=(TextView)findViewById(R.id.text_drawback_info_cardno);
		//申请状态
		statusText=(TextView)findViewById(R.id.text_drawback_info_status3);
		//申请日期
		dateText = (TextView)findViewById(R.id.text_drawback_info_date);
		//联系客服
		contactLayout=(LinearLayout)findViewById(R.id.container_drawback_info_contact);
		//返回按钮
		okButton=(Button)findViewById(R.id.button_drawback_info_done);

		// The done button, the contact area and the status text share one listener instance, so
		// any difference in behaviour has to come from the clicked view passed to it.
		okButton.setOnClickListener(infoClickListener);
		contactLayout.setOnClickListener(infoClickListener);
		statusText.setOnClickListener(infoClickListener);
	}

	//绘制标题栏
	private void setupTitleBar() {
		dialogFactoryField  = new DialogFactory(this);

		showStatusMessage(31, "提交成功");
		showActionButton(21);
	}

	@Override
	public void onActionClick() {
		super.onActionClick();
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity; home is then started with CLEAR_TOP, so the
		// user lands on home instead of on the screen below.
		super.onBackPressed();
		Intent intent = new Intent(DrawbackInfoActivity.this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//初始化布局
		inflateContent(R.layout.activity_drawback_info);
		//绘制标题行
		setupTitleBar();
		//读取数据
		initViews();
		// bindViews must come before bindData, because bindData writes into the views it looks up.
		bindViews();
		//信息
		bindData();
	}
}
