/*
 * Lists refund application records passed in the launching intent and supports querying records
 * again by a code. onCreate sets up the title bar and dialog factory, reads the record list, and
 * then attaches it to the list view through an adapter with an item click listener. queryRecords
 * shows a loading dialog and sends an asynchronous query whose callback is built on this activity;
 * showResultDialog replaces the loading dialog with a confirm dialog.
 */
package com.sylador.creditcard.activity.drawback;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.TaxClientInfoQuery;
import com.sylador.creditcard.response.ListMapResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.adapter.ApplicationAdapter;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleItemClickListener;

import java.util.List;
import java.util.Map;

/**
 * 根据输入条件查询卡进度
 */
public class DrawbackRecordCardListActivity extends BaseActivity {
	//加载进度弹窗
	Dialog loadingDialog;
	private DialogFactory dialogFactory;
	//申请进度列表
	private ListView listView;

	//申请记录列表
	List<Map> recordList;
	//列表项点击监听
	private SingleItemClickListener itemClickListener = new DrawbackRecordCardItemClickListener(this);
	private View.OnClickListener dialogClickListener = new DrawbackRecordCardCloseListener(this);
	//结果提示弹窗
	Dialog resultDialog;

	/**
	 * 查询申请记录
	 */
	void queryRecords(String lastCode) {
		// Shown before the request is sent, so the dialog is up while the query runs.
		showLoading();
		//发送查询请求
		new TaxClientInfoQuery(lastCode)
				.sendAsync(DrawbackRecordCardListActivity.this, new DrawbackRecordCallback(this));
	}

	void showResultDialog(String title, String message) {
		// Precondition: queryRecords must have set loadingDialog first, or this line throws
		// NullPointerException.
		loadingDialog.dismiss();

		resultDialog = dialogFactory.createConfirmDialog(2,true,title,message,dialogClickListener);
		resultDialog.show();
	}

	//加载显示数据
	private void initViews() {
		Intent intent = getIntent();
		// The cast is unchecked, so a missing "resp" extra throws NullPointerException.
		recordList = ((ListMapResponse) intent.getSerializableExtra("resp")).getMapList();
	}

	//加载数据
	private void initListView() {
		//绑定UI控件
		listView = (ListView) findViewById(R.id.list_drawback_record_cardlist);
		// 加载数据到UI
		listView.setAdapter(new ApplicationAdapter(recordList, this));
		//处理选项
		listView.setOnItemClickListener(itemClickListener);
	}

	//设置标题栏
	private void setupTitleBar() {
		dialogFactory = new DialogFactory(this);
		showStatusMessage(31, "记录查询");
		showLeftIcon(12);
		showActionButton(21);
	}

	private void showLoading() {
		// Reuses a dialog that is still showing, so repeated queries open only one loading dialog.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	@Override
	public void onLeftIconClick() {
		super.onLeftIconClick();
		onBackPressed();
	}

	@Override
	public void onActionClick() {
		super.onActionClick();
		Intent intent = new Intent(DrawbackRecordCardListActivity.this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_drawback_record_apply);

		setupTitleBar();
		// Must run before initListView, because the adapter is built from recordList.
		initViews();
		initListView();
	}

}
