/*
 * Lists the cards passed in by the caller, or shows a hint text when the list is empty, and a tap
 * on a card starts an asynchronous installment-state query for it behind a loading dialog. Callers
 * launch it through start, which nests a Bundle under "data", and loadData expects that Bundle to
 * hold a ListResponse under "resp". onCreate order matters: initTitleBar creates dialogHelper,
 * loadData fills cardList, and initViews reads cardList's size.
 */
package com.sylador.creditcard.activity.instalment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.adapter.CardListAdapter;
import com.sylador.creditcard.request.InstallmentStateQuery;
import com.sylador.creditcard.response.ListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;

import java.util.List;
import java.util.Map;

/**
 * 类描述：选择卡号后，发送自选分期状态查询的处理和显示
 */
public class InstallmentSetActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/** 卡片列表 */
	private List<Map> cardList;

	private ListView installmentListView;
	/**卡片列表为空时显示的文字说明*/
	private TextView emptyHintView;
	
	private ListResponse responseData;
	private Bundle dataBundle;
	
	/** 对话框监听 */
	private View.OnClickListener dialogClickListener = new InstallmentSetDismissListener(this);
	
	Dialog loadingDialog;
	Dialog resultDialog;
	private DialogFactory dialogHelper;
	
	/**
	 * The Bundle is stored as a single nested extra named "data" rather than merged into the
	 * Intent extras, and loadData reads it back with getBundleExtra.
	 */
	public static void start(Context context, Bundle data) {
		Intent intent = new Intent(context, InstallmentSetActivity.class);
		intent.putExtra("data", data);
		context.startActivity(intent);
	}

	/**
	 * 显示结果对话框 参数为对话框标题和内容
	 */
	void showResultDialog(String title, String info) {
		loadingDialog.dismiss();
		resultDialog = dialogHelper.createConfirmDialog(
				2, true, title, info,
				dialogClickListener);
		resultDialog.show();
	}

	/**
	 * 点击了其中一张卡时，发起该卡的自选分期查询
	 */
	private void onCardSelected(int position) {
		// The spinner goes up before the request so that showResultDialog has a loading dialog to
		// dismiss.
		showLoading();
		// position comes from the ListView and indexes the same list the adapter was given, so
		// rows and entries line up.
		Map selectedCard = cardList.get(position);
		// The card number and organisation are read from the entry's CARD_NBR and CARD_ORG keys
		// and cast to String.
		InstallmentStateQuery request = new InstallmentStateQuery(
				(String) selectedCard.get("CARD_NBR"),
				(String) selectedCard.get("CARD_ORG"));
		request.sendAsync(this, new InstallmentSetResultCallback(this));
	}
	
	private void loadData() {
		dataBundle = getIntent().getBundleExtra("data");
		// The resp entry must be a ListResponse, or the cast fails here during onCreate.
		responseData = (ListResponse) dataBundle.get("resp");
		cardList = responseData.getList();
	}
	
	private void initTitleBar() {
		// dialogHelper is created here in onCreate, before any list click can reach showLoading.
		dialogHelper = new DialogFactory(this);

		this.showLeftIcon(12);
		this.showStatusMessage(31, "自选分期设置");
		this.showActionButton(21);
	}
	
	private void initViews() {
		emptyHintView =  (TextView) findViewById(R.id.info_empty_view);
		installmentListView =  (ListView) findViewById(R.id.card_listview);

		// When the list is empty, the hint is shown, the list is hidden and no click listener is
		// set, so no query can start.
		if (cardList.size() == 0) {
			emptyHintView.setText("没有符合要求的卡片");
			emptyHintView.setVisibility(View.VISIBLE);
			installmentListView.setVisibility(View.GONE);
		} else {
			emptyHintView.setVisibility(View.GONE);
			installmentListView.setVisibility(View.VISIBLE);
			// The adapter is handed the same cardList that onCardSelected indexes, tagged with
			// this activity's name.
			CardListAdapter adapter = new CardListAdapter(cardList,
					this, "InstallmentSetActivity");
			installmentListView.setAdapter(adapter);
			installmentListView.setOnItemClickListener(this);
		}
	}

	
	/**
	 * 显示加载对话框
	 */
	private void showLoading() {
		if (null == this.loadingDialog || !this.loadingDialog.isShowing()) {
			this.loadingDialog = this.dialogHelper.createSimpleDialog(
					4, true, null);
			this.loadingDialog.show();
		}
	}

	@Override
	public void onLeftIconClick() {
		// The base handler runs first, then the activity closes.
		super.onLeftIconClick();
		finish();
	}

	/**
	 * 重写标准头部回调方法，点击回到首页
	 */
	@Override
	public void onActionClick() {
		super.onActionClick();
		Intent intent = new Intent(this, HomeAcitvity.class);
		// With CLEAR_TOP, any activities above an existing home activity, this one included, are
		// removed from the task.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_installment_set);

		initTitleBar();
		loadData();
		initViews();
	}

	/**
	 * 列表点击事件处理
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the position selects the card; the row id is ignored.
		onCardSelected(position);
	}
}
