/*
 * A menu screen with two rows, transaction installment and bill installment. A tap on either row
 * is handed to a MainClickDispatch bound to this activity, which loads card info for the first row
 * and finance data for the second. The title bar gets a back icon, which acts like the system back
 * key, and a home button, which returns to the home activity with CLEAR_TOP.
 */
package com.sylador.creditcard.activity.instalment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.MainClickDispatch;

import java.util.ArrayList;
import java.util.List;

public class InstalmentBusinessActivity extends BaseActivity implements
		View.OnClickListener {
	private RelativeLayout transactionItem;
	private RelativeLayout billItem;

	/**
	 * Filled once in onCreate with the two row labels in menu order.
	 */
	private List<String> itemNames = new ArrayList<String>();

	private void initViews() {
		transactionItem =  (RelativeLayout) findViewById(R.id.menu_transaction_layout);
		billItem =  (RelativeLayout) findViewById(R.id.menu_bill_layout);

		// 为导航条目添加单击事件
		transactionItem.setOnClickListener(this);
		billItem.setOnClickListener(this);
	}

	/**
	 * 初始化导航条目名称
	 */
	private void initItemNames() {
		itemNames.add("交易分期");
		itemNames.add("账单分期");
	}

	/**
	 * 初始化标题栏
	 */
	private void setupTitleBar() {
		// 添加左侧返回图标
		showLeftIcon(12);
		showStatusMessage(31, "分期业务");
		// 添加右侧键图标
		showActionButton(21);
	}

	/**
	 * 重写标准头部回调方法，点击返回
	 */
	@Override
	public void onLeftIconClick() {
		super.onLeftIconClick();
		// After the base handler runs, the back icon behaves exactly like the system back key.
		onBackPressed();
	}

	/**
	 * 重写标准头部回调方法，点击回到首页
	 */
	@Override
	public void onActionClick() {
		super.onActionClick();
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
	}
	/**
	 * 条目点击事件
	 */
	@Override
	public void onClick(View v) {
		// A new dispatcher bound to this activity is created on every click.
		MainClickDispatch dispacher = new MainClickDispatch(this);
		// 根据点击的不同导航条目，调用不同的事件处理逻辑
		switch (v.getId()) {
		// Both rows pass false and null; clicks from any other view match no case and do nothing.
		case R.id.menu_transaction_layout:
			dispacher.loadCardInfo(false, null);
			break;
		case R.id.menu_bill_layout:
			dispacher.loadFinanceData(false, null);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_common_business);

		setupTitleBar();
		initItemNames();
		// This runs after inflateContent, because it looks up both rows in that layout.
		initViews();
	}
}
