/*
 * Last step of the lookup. It shows the mailing records passed in the "resp" extra as a
 * ListWrapperResponse, or a "no records" text when there are none. The back button and the
 * title-bar action both go through onBackPressed. Here that method runs the inherited back
 * handling and then opens the home activity with CLEAR_TOP, so leaving this screen lands on home
 * rather than on the code-entry step. initViews must run before setupViews, which reads cardList.
 */
package com.sylador.creditcard.activity.cardsendingquery;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.adapter.CardMailAdapter;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.response.ListWrapperResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.List;
import java.util.Map;

public class CardSendingQueryInfoActivity extends BaseActivity {
	/** 提示框 */
	private TextView emptyView;
	/** 列表框 */
	private ListView cardListView;
	/** 返回按钮 */
	private Button backButton;
	/** 加载框 */
	Dialog loadingDialog;
	/** 对话框工具 */
	private DialogFactory dialogHelper;
	/** 适配器列表 */
	private List<Map> cardList;
	
	private SingleClickListener backClickListener=new InfoBackClickListener(this);
	
	private View.OnClickListener dismissListener=new InfoDialogDismissListener(this);
	
	private void initViews() {
		// Each entry is a raw Map for one record and is handed unchanged to CardMailAdapter.
		cardList = ((ListWrapperResponse) getIntent().getSerializableExtra("resp")).getList();
	}
	
	/** 初始化展示框信息 */
	private void setupViews() {
		emptyView = (TextView) findViewById(R.id.emptyview);
		cardListView = (ListView) findViewById(R.id.cs_info_listView);
		backButton = (Button) findViewById(R.id.bc_back);
		// A null list and an empty list both show the empty text; in that case no adapter is set.
		if(cardList == null || cardList.size() == 0){
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setText("无卡片寄送记录");
		}
		else{
			emptyView.setVisibility(View.GONE);
			cardListView.setAdapter(new CardMailAdapter(cardList, this));
		}

		backButton.setOnClickListener(backClickListener);
	}

	/** 初始标题栏 */
	private void initTitleBar() {
		dialogHelper = new DialogFactory(this); // 获取对话框
		showStatusMessage(31, "卡片寄送查询"); // 设置标题栏
		showActionButton(21); // 设置是否显示主页
	}

	//添加右键点击返回事件
	@Override
	public void onActionClick(){
		// The title-bar action behaves like back, so it also ends on the home activity.
		onBackPressed();
	}
	
	/*** 点击返回键，返回首页*/
	@Override
	public void onBackPressed(){
		// After the inherited back handling, home starts with CLEAR_TOP, which finishes the
		// earlier query screens stacked above an existing home instance.
		super.onBackPressed();
		Intent intent=new Intent(this,HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	
	

	/** 创建 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_cardsendingquery_info);

		initTitleBar();

		initViews();

		setupViews();
	}


}
