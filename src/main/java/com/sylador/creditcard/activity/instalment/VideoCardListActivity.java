/*
 * Lists the user's cards with a tick box, a masked number, a type name and an editable nickname,
 * and submits the ticked ones. onCreate sets up the title bar, reads a MapListSerialResponse from
 * the "data" bundle, then builds one row per card. VideoCardSubmitListener gathers the ticked rows
 * and calls updateCardNicknames. VideoCardResultCallback then dismisses loadingDialog and either
 * opens SetInstallmentActivity or calls showMessage.
 */
package com.sylador.creditcard.activity.instalment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.VideoCardInfoRequest;
import com.sylador.creditcard.response.MapListSerialResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;

import java.util.List;
import java.util.Map;

public class VideoCardListActivity extends BaseActivity {
	private DialogFactory dialogFactory;
	private Button submitButton;
	private TextView emptyHint;
	List<Map> cardList;
	Dialog loadingDialog;
	Dialog messageDialog;
	LinearLayout cardListContainer;
	View cardItemView;
	private Bundle extras;
	private View.OnClickListener confirmListener = new VideoCardDismissListener(
			this);

	/**
	 * The caller's bundle must hold the response under "resp"; it is wrapped as the "data" extra
	 * that loadExtras unpacks.
	 */
	public static void launch(Context context, Bundle extras) {
		Intent intent = new Intent(context, VideoCardListActivity.class);
		intent.putExtra("data", extras);
		context.startActivity(intent);
	}

	/**
	 * Takes the '#'-joined card numbers and nicknames from VideoCardSubmitListener. It shows the
	 * loading dialog before sending so the callback always has one to dismiss.
	 */
	void updateCardNicknames(String cardBins, String mainTypes) {
		this.showLoadingDialog();
		VideoCardInfoRequest request = new VideoCardInfoRequest(
				cardBins,mainTypes);
		request.sendAsync(this, new VideoCardResultCallback(
				this));
	}

	/**
	 * Assumes loadingDialog exists, which holds only after updateCardNicknames has run; each call
	 * replaces messageDialog.
	 */
	final void showMessage(String title, String message) {
		loadingDialog.dismiss();
		this.messageDialog = dialogFactory.createConfirmDialog(2, true,
				title, message, confirmListener);
		this.messageDialog.show();
	}

	private void initViews() {
		this.dialogFactory = new DialogFactory(this);
		this.showLeftIcon(12);
		this.showStatusMessage(31, "卡片管理");
		this.showActionButton(21);
	}

	private void bindCardList() {
		this.submitButton = (Button) this
				.findViewById(R.id.ui_bt_modify_card_name);
		this.emptyHint = (TextView) this.findViewById(R.id.ui_tv_no_card);
		this.cardListContainer = (LinearLayout) this
				.findViewById(R.id.ui_ll_content);
		// An empty list shows the no-card hint and hides the submit button, and the loop then adds
		// no rows.
		if (cardList.size() == 0) {
			emptyHint.setVisibility(View.VISIBLE);
			submitButton.setVisibility(View.GONE);
		} else {
			emptyHint.setVisibility(View.GONE);
			submitButton.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < cardList.size(); i++) {
			cardItemView = View.inflate(this, R.layout.cardmount_item, null);
			// Each row's id is its index in cardList; VideoCardSubmitListener pairs child i with
			// cardList.get(i) only when this id equals i.
			cardItemView.setId(i);
			cardListContainer.addView(cardItemView);
			CheckBox checkBox = (CheckBox) cardItemView
					.findViewById(R.id.ui_ck_apply);
			TextView cardNumberText = (TextView) cardItemView
					.findViewById(R.id.ui_tv_card_management_number);
			TextView cardTypeText = (TextView) cardItemView
					.findViewById(R.id.ui_tv_card_management_type);
			EditText cardNicknameInput = (EditText) cardItemView
					.findViewById(R.id.ui_et_card_nickname);
			Map info = cardList.get(i);
			// Only "1" pre-ticks a row. DISPLAY_FLAG, CARD_NICKNAME and CARD_NAME must be
			// non-null, or toString throws.
			if ("1".equals(info.get("DISPLAY_FLAG").toString())) {
				checkBox.setChecked(true);
			} else {
				checkBox.setChecked(false);
			}
			// A missing card number shows an empty string instead of being masked.
			cardNumberText
					.setText(info.get("CARD_NBR") == null ? ""
							: AppUtils.maskCardNumber(info.get("CARD_NBR")
									.toString()));
			cardNicknameInput.setText(info.get("CARD_NICKNAME").toString());
			cardTypeText.setText(info.get("CARD_NAME").toString());
		}
		submitButton.setOnClickListener(new VideoCardSubmitListener(this));
	}

	/**
	 * A start without the "data" bundle makes the next line throw.
	 */
	private void loadExtras() {
		this.extras = this.getIntent().getBundleExtra("data");
		MapListSerialResponse cardListResponse = (MapListSerialResponse) extras
				.get("resp");
		this.cardList = cardListResponse.getMapList();
	}

	private void showLoadingDialog() {
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	@Override
	public void onLeftIconClick() {
		this.onBackPressed();
	}

	@Override
	public void onActionClick() {
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
	}

	/**
	 * loadExtras must come before bindCardList, which reads cardList.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.inflateContent(R.layout.activity_video_card_list);
		this.dialogFactory = new DialogFactory(this);
		initViews();
		loadExtras();
		bindCardList();
	}
}
