/*
 * Screen for choosing a new bill day. It reads the available days and the old day from the "resp"
 * extra, shows the old day, and offers the new days in a popup list. UpBillDayItemClickListener
 * stores the pick in selectedBillDay, UpBillDayClickListener checks it and calls
 * requestChangeBillDay, and UpBillDayChangeCallback either shows a confirm dialog, whose negative
 * button leads to requestChangeBillDayConfirmed, or opens UpBillDaySuccessActivity. The dialogs
 * are package-visible fields that those classes read and dismiss directly.
 */
package com.sylador.creditcard.activity.financial;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.adapter.BillDayAdapter;
import com.sylador.creditcard.request.UpBillDayCommitRequest;
import com.sylador.creditcard.request.UpBillDayConfirmationRequest;
import com.sylador.creditcard.response.BillListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.List;
import java.util.Map;

/**
 * 交易信息-自选账单日页面
 */
public class UpBillDayListActivity extends BaseActivity {

	TextView billDayText;
	/**
	 * Entries from the response's bill list; each map is read by the key "BillDay" when it is
	 * tapped.
	 */
	List<Map> billDays;
	PopupWindow dayPopup;
	/**
	 * Starts empty, meaning nothing has been picked yet, and UpBillDayClickListener treats the
	 * empty value as missing.
	 */
	String selectedBillDay = "";
	/**
	 * The old bill day from the response. It is shown with "日" appended and compared against the
	 * selection.
	 */
	String currentBillDay = "";

	/**
	 * Both requests share loadingDialog, and it is dismissed by their callbacks or by
	 * showErrorDialog. errorDialog is closed by UpBillDayDismissListener.
	 */
	Dialog loadingDialog, errorDialog;
	private DialogFactory dialogHelper;
	Dialog confirmDialog;

	private View popupView;

	private LinearLayout billDayLayout; // 选择新账单日

	private TextView currentBillDayText; // 原账单日
	private ListView dayListView;
	private Button confirmButton; // 确认修改

	/**
	 * A single listener serves the bill day row, the confirm button and the confirm dialog's
	 * buttons, choosing its action by view id.
	 */
	private SingleClickListener clickListener12 = new UpBillDayClickListener(
			this);

	private View.OnClickListener dismissListener = new UpBillDayDismissListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_up_bill_day);
		setupTitle();
		// initViews reads the response that bindViews needs, and initViews14 finds the views that
		// bindViews attaches to, so all three calls must run in this order.
		initViews();
		initViews14();
		bindViews();
	}

	private void setupTitle() {

		dialogHelper = new DialogFactory(this);

		showStatusMessage(31, "自选账单日");
		showLeftIcon(12);
		showActionButton(21);
	}

	private void initViews() {
		// The caller must pass a BillListResponse under "resp"; if the extra is missing, resp is
		// null and the next line throws.
		BillListResponse resp = (BillListResponse) getIntent()
				.getSerializableExtra("resp");
		billDays = resp.getBillList();
		currentBillDay = resp.getOldBill();
	}

	private void initViews14() {
		billDayLayout = (LinearLayout) findViewById(R.id.up_bill_bill_day_layout);
		billDayText = (TextView) findViewById(R.id.up_bill_bill_day_txt);
		currentBillDayText = (TextView) findViewById(R.id.up_bill_day_current_bill_day);
		confirmButton = (Button) findViewById(R.id.confirm_button);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The view is inflated without a parent because it becomes the popup's content.
		popupView = inflater.inflate(R.layout.popup_listview, null);
		DisplayMetrics metrics = AppUtils.getDisplayMetrics(this);
		// The popup spans the full width and half the screen height, for example 960 of 1920
		// pixels, and it is focusable.
		dayPopup = new PopupWindow(popupView,
				LayoutParams.MATCH_PARENT, metrics.heightPixels / 2, true);
		// 0xb0000000 is black with alpha 0xb0, which is 176 of 255, or about 69 percent opaque.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		dayPopup.setBackgroundDrawable(dw);
		dayPopup.setAnimationStyle(R.style.popupAnimFade);

		dayListView = (ListView) popupView.findViewById(R.id.popup_list_view);
	}

	private void bindViews() {

		currentBillDayText.setText(currentBillDay + "日");
		billDayLayout.setOnClickListener(clickListener12);
		confirmButton.setOnClickListener(clickListener12);
		// The adapter and the item listener share billDays, so a tapped position maps to the same
		// entry.
		dayListView.setAdapter(new BillDayAdapter(billDays, this));
		dayListView.setOnItemClickListener(new UpBillDayItemClickListener(this));
	}

	final void showDayPopup() {
		// The popup is anchored to the base layout's window and placed at the bottom center with
		// no offset.
		dayPopup.showAtLocation((View) findViewById(R.id.up_bill_day_base),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	final void requestChangeBillDay() {
		showLoading();
		UpBillDayCommitRequest req = new UpBillDayCommitRequest(selectedBillDay);
		// UpBillDayChangeCallback receives the result and chooses between the confirm dialog and
		// the result page.
		req.sendAsync(this, new UpBillDayChangeCallback(this));
	}

	final void requestChangeBillDayConfirmed() {
		showLoading();
		UpBillDayConfirmationRequest req = new UpBillDayConfirmationRequest(
				selectedBillDay);
		// Sent after the confirm dialog's negative button is pressed; UpBillDayConfirmCallback
		// receives the result.
		req.sendAsync(this, new UpBillDayConfirmCallback(this));
	}

	/**
	 * The dialog's buttons go to clickListener12, whose message_negative and message_positive cases
	 * handle them.
	 */
	final void showConfirmDialog(final String message, String msgText) {
		confirmDialog = dialogHelper.createConfirmDialog(
				1, true, message, msgText,
				clickListener12);
		confirmDialog.show();
	}

	final void showErrorDialog(final String message, String msgText) {
		// Closing the loading dialog here means the failure callbacks do not need to dismiss it
		// themselves.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		errorDialog = dialogHelper
				.createConfirmDialog(2, true, message,
						msgText, dismissListener);
		errorDialog.show();
	}

	final void startSuccessActivity(BaseResponse resp) {
		Intent intent = new Intent(UpBillDayListActivity.this,
				UpBillDaySuccessActivity.class);
		// UpBillDaySuccessActivity reads the flag and message from this response after checking
		// its type.
		intent.putExtra("resp", resp);
		startActivity(intent);
	}

	private void showLoading() {
		// A new loading dialog is made only when none exists or the previous one is hidden, so
		// overlapping requests share a single visible dialog.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogHelper.createSimpleDialog(
					4, true, null);
			loadingDialog.show();
		}
	}

	@Override
	public void onLeftIconClick() {
		UpBillDayListActivity.this.onBackPressed();
	}

	@Override
	public void onActionClick() {
		Intent intent = new Intent(this, HomeAcitvity.class);
		// CLEAR_TOP brings back an existing home activity in the task and finishes the screens
		// above it, this one included.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// When the popup is open, back only closes it and the screen stays.
		if (dayPopup != null && dayPopup.isShowing()) {
			dayPopup.dismiss();
		} else {
			super.onBackPressed();
		}
	}

}
