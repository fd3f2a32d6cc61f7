/*
 * Collects a name, an 18-character ID number, a province and a city for a chosen insurance
 * product, lists the product's agreements as links, and sends the data once the user agrees.
 * Product id, agreement text and agreement list come from the intent sent by GetInsuranceActivity.
 * A background thread posts to loadHandler, which fills the province spinner from the local
 * database; each province choice refills the city spinner, and the city choice sets cityCode. The
 * submit button, enabled by the agreement check box, calls submitApplication, and the reply goes
 * to InstallmentRedirectCallback. The package-private fields are shared with the listener classes
 * in this package.
 */
package com.sylador.creditcard.activity.insurance;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.db.DBManager;
import com.sylador.creditcard.request.InsuranceInfoRequest;
import com.sylador.creditcard.response.RuleListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.List;
import java.util.Map;

public class InsuranceCheakActivity extends BaseActivity {

	/**
	 * Parent view that ScrollTouchListener stops from intercepting touches while the agreement
	 * text scrolls.
	 */
	ViewGroup scrollParent;
	private LinearLayout agreementContainer;
	CheckBox agreeCheckBox;
	Button submitButton;
	private TextView agreementTextView;
	private TextView tipView;
	private EditText nameEdit;
	private EditText idEdit;
	private Spinner provinceSpinner;
	Spinner citySpinner;
	private String insAgreementName;
	private RuleListResponse checkResponse;
	private String insId;
	private String agreementText;
	Dialog loadingDialog;
	Dialog messageDialog;
	/**
	 * Set by CitySelectedListener, and null until a city has been selected.
	 */
	String cityCode;
	private DialogFactory dialogFactory;
	/**
	 * Created in initDependencies; ProvinceSelectedListener uses it for the city query.
	 */
	DBManager dbManager;
	private List<Map> agreementList;
	private SingleClickListener submitClickListener = new CheckButtonClickListener(
			this);
	/**
	 * Created during construction on the main thread, so the handler is bound to that thread's
	 * looper. populateProvinceSpinner therefore runs there even though the message comes from a
	 * background thread.
	 */
	Handler loadHandler = new DataLoadHandler(this);

	/**
	 * The span covers the whole name, so a tap anywhere on the text opens the agreement.
	 */
	private SpannableString createLinkText(String name) {
		SpannableString ss = new SpannableString(name);
		ClickableSpan linkSpan = new AgreementClickableSpan(this);
		ss.setSpan(linkSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return ss;
	}

	/**
	 * Checks run in order. An empty name fails first. Then an ID that is not exactly 18 characters
	 * fails, with a separate message when it is empty. Only when both checks pass does it show the
	 * loading dialog and send the ID, product id, cityCode and name. For example, a 17-character
	 * ID gets the length toast, and an 18-character one sends the request.
	 */
	void submitApplication(Context callBack) {
		if (nameEdit.getText().toString().length() == 0) {
			MessageUtil.showToast(callBack, "姓名不能为空，请重新输入");
		} else if (idEdit.getText().toString().length() != 18) {

			if (idEdit.getText().toString().length() == 0) {
				MessageUtil.showToast(callBack, "身份证号不能为空，请重新输入");
			} else {
				MessageUtil.showToast(callBack, "身份证号不能小于18位，请重新输入");
			}
		} else {
			showLoadingDialog();
			InsuranceInfoRequest request = new InsuranceInfoRequest(idEdit
					.getText().toString(), insId, cityCode, nameEdit.getText()
					.toString());
			request.sendAsync(callBack, new InstallmentRedirectCallback(this));
		}
	}

	private View.OnClickListener dismissListener = new DismissCheckDialogListener(
			this);

	/**
	 * Called from the failure callback after submitApplication has shown the loading dialog, so
	 * that dialog is closed before the message appears.
	 */
	void showMessageDialog(String title, String message) {
		loadingDialog.dismiss();
		messageDialog = dialogFactory.createConfirmDialog(2, true, title,
				message, dismissListener);
		messageDialog.show();
	}

	private void initViews() {
		// Needs agreementList from readIntentData and agreementContainer from bindViews, which is
		// why onCreate runs those first.
		addAgreementViews();
		// The touch listener only changes parent interception and returns false, so the scrolling
		// movement method still receives the events.
		agreementTextView.setOnTouchListener(new ScrollTouchListener(this));
		agreementTextView.setMovementMethod(new ScrollingMovementMethod());
		agreementTextView.setText(agreementText);
		tipView.setClickable(true);
		agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckChangeListener(
				this));
		submitButton.setOnClickListener(submitClickListener);

	}

	/**
	 * Runs through loadHandler on the main thread, after onCreate has returned and bindViews has
	 * set provinceSpinner. Once the spinner selects an item, ProvinceSelectedListener fills the
	 * city spinner for it.
	 */
	final void populateProvinceSpinner() {
		List<Map<String, String>> provinces = dbManager
				.queryAllareaProvIns();
		// Each spinner row shows the map's "name" value.
		SimpleAdapter provinceAdapter = AppUtils.createStringMapAdapter(this,
				provinces, new String[] { "name" });
		provinceSpinner.setAdapter(provinceAdapter);
		provinceSpinner
				.setOnItemSelectedListener(new ProvinceSelectedListener(this,
						provinces));
	}

	private void bindViews() {
		scrollParent = (ViewGroup) findViewById(R.id.scroll_agreement_parent);
		agreementContainer = (LinearLayout) findViewById(R.id.agrement_container);
		agreementTextView = (TextView) findViewById(R.id.agrement_view);
		tipView = (TextView) findViewById(R.id.agreement_anchor);
		nameEdit = (EditText) findViewById(R.id.nameEdit);
		idEdit = (EditText) findViewById(R.id.idEdit);
		provinceSpinner = (Spinner) findViewById(R.id.provinceSpinner);
		citySpinner = (Spinner) findViewById(R.id.cityCitySpinner);
		submitButton = (Button) findViewById(R.id.submitButton);
		agreeCheckBox = (CheckBox) findViewById(R.id.agree_check);
	}

	/**
	 * Reads what GetInsuranceResponseCallback put in the intent: "ins_id", "resp" and
	 * "ins_agrement_name".
	 */
	private void readIntentData() {
		insId = getIntent().getStringExtra("ins_id");
		checkResponse = (RuleListResponse) getIntent().getSerializableExtra(
				"resp");
		agreementText = checkResponse.getRule();
		agreementList = checkResponse.getList();
		insAgreementName = getIntent().getStringExtra("ins_agrement_name");

		MessageUtil.logTagged("ff", agreementText);
		// the province list is filled in later through loadHandler
		new Thread(new SendLoadMessageRunnable(this)).start();
	}

	/**
	 * Adds one link TextView per agreement map, in list order. The map's "flag" goes into the tag
	 * for AgreementClickableSpan, and its "name" becomes the link text. An empty list adds
	 * nothing.
	 */
	private void addAgreementViews() {
		for (int i = 0; i < agreementList.size(); i++) {
			TextView agreementView = createAgreementView();
			agreementView.setTag((String) agreementList.get(i).get("flag"));
			agreementView.setText(createLinkText((String) agreementList.get(i)
					.get("name")));
			// LinkMovementMethod is what lets the ClickableSpan receive taps.
			agreementView.setMovementMethod(LinkMovementMethod.getInstance());
			agreementContainer.addView(agreementView);
		}
	}

	private TextView createAgreementView() {
		TextView agreementView = new TextView(this);
		LinearLayout.LayoutParams defaultLayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A 5-pixel top margin separates consecutive links.
		defaultLayoutParams.setMargins(0, 5, 0, 0);
		agreementView.setLayoutParams(defaultLayoutParams);
		agreementView.setTextColor(Color.BLACK);
		agreementView.setSingleLine(false);
		return agreementView;
	}

	/**
	 * Must run before readIntentData, because the province load started there uses dbManager, and
	 * dialogs later use dialogFactory.
	 */
	private void initDependencies() {
		dialogFactory = new DialogFactory(this);
		dbManager = new DBManager(this);
		showLeftIcon(12);
		showStatusMessage(31, "示例保险");
		showActionButton(21);
	}

	private void showLoadingDialog() {
		// A new loading dialog is built only when none exists or the last one is closed, so
		// repeated submits do not stack dialogs.
		if ((loadingDialog == null) || (!loadingDialog.isShowing())) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	@Override
	public void onLeftIconClick() {
		super.onLeftIconClick();
		finish();
	}

	@Override
	public void onActionClick() {
		super.onActionClick();
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// readIntentData starts the province load before bindViews has run. This still works
		// because the posted message cannot run on the main thread until onCreate returns.
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.id_insurance_verify);
		initDependencies();
		readIntentData();
		bindViews();
		initViews();
	}
}
