/*
 * Collects the applicant's close-relative contact (name, mobile, relationship) and the card
 * delivery or pickup address for this DIY application step, then sends them in a
 * DiyApplyCheck3Request. Form values are read from and written to the static
 * OptionCodeTable.formData, which the other steps also read. The instance field formData is used
 * only to turn stored labels into codes through lookupCode. onCreate inflates the layout and binds
 * the views. initData then fills the spinners and starts a background runnable chosen by
 * GetCardFlag: "2" means delivery with a region row, and any other value means branch pickup. The
 * next button calls validateAndSubmit, which stores the accepted fields in formData before sending
 * the request; results arrive through Customer3SubmitCallback.
 */
package com.sylador.creditcard.activity.diy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.db.DBManager;
import com.sylador.creditcard.request.DiyApplyCheck3Request;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.List;

public class NewCustomer3Activity extends BaseActivity {
	private EditText nameEdit;
	private EditText phoneEdit;
	/**
	 * Package-private, as are several other fields here, so classes in this package such as the
	 * listeners and runnables can reach it directly.
	 */
	EditText addressEdit;
	private Spinner postTypeSpinner;
	/** 地址类型选择控件 */
	private Spinner addrTypeSpinner;
	private TextView provinceText;
	private Spinner provSpinner;
	private TextView cityText;
	Spinner citySpinner;
	/** 地址类型 */
	TextView addrTypeText;
	private LinearLayout branchLayout;
	private LinearLayout regionLayout;
	private TableRow homeRow;
	private TableRow unitRow;

	private Button nextButton;
	private Spinner areaSpinner;
	private Spinner relationSpinner;

	/**
	 * Null until showLoading first runs. showMessageDialog dismisses it without a null check, so a
	 * result dialog can only follow a loading dialog.
	 */
	Dialog loadingDialog;
	private DialogFactory dialogHelper;
	Dialog resultDialog;
	/**
	 * Separate from the static OptionCodeTable.formData map despite the same name. This instance
	 * is used only for lookupCode, which turns a prefix plus a stored label into the code sent to
	 * the server.
	 */
	private OptionCodeTable formData;

	TextView subBranchText;
	TextView tipText;
	private TextView pickerText;
	private ImageView pickerIcon;

	// 地区选择弹窗
	PopupWindow regionPopup;
	Spinner areaPopupSpinner;
	private Button confirmButton;

	// 数据库
	DBManager dbManager;
	TextView unitAddrLabel;

	/** 地址选择器中已选省的位置 */
	int selectedProvince;
	/** 地址选择器中已选市的位置 */
	int selectedCity;
	/** 地址选择器中已选区的位置 */
	int selectedArea;

	/**
	 * Created during field initialisation, before onCreate runs, with a reference to this
	 * activity.
	 */
	Handler handler = new Customer3Handler(this);
	private View.OnClickListener dialogClickListener = new Customer3DialogDismissListener(
			this);
	private SingleClickListener submitClickListener = new Customer3ClickHandler(
			this);


	/**
	 * Closes the loading dialog before opening the confirm dialog, so the two never overlap. It
	 * relies on showLoading having run first; otherwise loadingDialog is null.
	 */
	void showMessageDialog(String title, String message) {
		this.loadingDialog.dismiss();
		this.resultDialog = dialogHelper.createConfirmDialog(
				2, true, title, message,
				dialogClickListener);
		this.resultDialog.show();
	}

	/**
	 * Anchors the popup to the bottom centre of home_layout. regionPopup must already have been
	 * built by initPopup, because it is null until then.
	 */
	final void showPopup() {
		regionPopup.showAtLocation((View) findViewById(R.id.home_layout),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Creates a new loading dialog only when none exists or the previous one is hidden. Repeated
	 * submits therefore do not stack several loading dialogs.
	 */
	private void showLoading() {
		if (this.loadingDialog == null || !this.loadingDialog.isShowing()) {
			this.loadingDialog = dialogHelper.createSimpleDialog(
					4, true, null);
			this.loadingDialog.show();
		}
	}

	@Override
	public void onLeftIconClick() {

		// finish() only schedules the close, so the clearing below still runs. The keys are set to
		// empty strings rather than removed, so code that calls toString on them later still gets
		// a value.
		finish();
		// 在填写直亲地址时，如果返回上一页，则将地址数据清空
		if (OptionCodeTable.formData.get("GetCardFlag").toString().equals("1")) {

			OptionCodeTable.formData.put("省", "");
			OptionCodeTable.formData.put("市", "");
			OptionCodeTable.formData.put("区", "");
			OptionCodeTable.formData.put("CAORGNO", "");
		}
		
	}

	@Override
	public void onActionClick() {
		super.onActionClick();
		Intent intent = new Intent(this, HomeAcitvity.class);
		// FLAG_ACTIVITY_CLEAR_TOP：回到首页时关闭其上方的所有Activity
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// 启动Intent
		startActivity(intent);
	}

	/**
	 * Must run after inflateContent, because every findViewById here depends on the step-3 layout.
	 */
	public void initViews() {

		this.showLeftIcon(12);
		this.showStatusMessage(31, "DIY办卡");
		this.showActionButton(21);

		this.nameEdit = (EditText) findViewById(R.id.folk_name);
		this.phoneEdit = (EditText) findViewById(R.id.folk_mobile);
		this.addressEdit = (EditText) findViewById(R.id.addr2);
		this.unitAddrLabel = (TextView) findViewById(R.id.unit_addr_label);

		this.unitRow = (TableRow) findViewById(R.id.row_unit_addr);
		this.homeRow = (TableRow) findViewById(R.id.row_home_addr);

		this.subBranchText = (TextView) findViewById(R.id.sub_branch);
		this.tipText = (TextView) findViewById(R.id.tip);
		this.pickerIcon = (ImageView) findViewById(R.id.btn_text);

		this.branchLayout = (LinearLayout) findViewById(R.id.row_sub_branch);
		this.regionLayout = (LinearLayout) findViewById(R.id.row_region);

		// Delivery mode ("2") shows the region and work-unit rows and copies the stored province
		// and city into them. provinceText and cityText are only bound in this branch, so in
		// pickup mode they stay null.
		if (OptionCodeTable.formData.get("GetCardFlag").toString().equals("2")) {
			// 选择配送方式 2:送卡上门
			regionLayout.setVisibility(View.VISIBLE);
			this.unitRow.setVisibility(View.VISIBLE);
			this.homeRow.setVisibility(View.GONE);
			this.provinceText = (TextView) findViewById(R.id.province);
			this.cityText = (TextView) findViewById(R.id.city);
			this.addrTypeText = (TextView) findViewById(R.id.addr_type);
			provinceText.setText(OptionCodeTable.formData.get("省").toString());
			cityText.setText(OptionCodeTable.formData.get("市").toString());
		} else {
			// 配送方式 1:上门领卡
			regionLayout.setVisibility(View.GONE);
			this.unitRow.setVisibility(View.GONE);
			this.homeRow.setVisibility(View.VISIBLE);
			// Pickup mode uses a different address-type label, so later code reading addrTypeText
			// sees this view instead.
			this.addrTypeText = (TextView) findViewById(R.id.addr_type_1);
		}

		this.relationSpinner = (Spinner) findViewById(R.id.folk_relation);
		this.postTypeSpinner = (Spinner) findViewById(R.id.card_post_type);
		this.addrTypeSpinner = (Spinner) findViewById(R.id.addr_type_sele);
		this.areaSpinner = (Spinner) findViewById(R.id.area);
		this.nextButton = (Button) findViewById(R.id.btn_diy_commit2);
		
		  nextButton.setOnClickListener(submitClickListener);
	}

	/**
	 * The spinners are filled synchronously. The remaining loading runs on a new thread, so it may
	 * finish after onCreate returns. This must follow initViews because it uses relationSpinner,
	 * postTypeSpinner, addrTypeSpinner and branchLayout.
	 */
	public void initData() {
		this.initRelationSpinner();
		this.initPostTypeSpinner();
		this.initAddrTypeSpinner();
		if (OptionCodeTable.formData.get("GetCardFlag").toString().equals("2")) {
			// 送卡上门
			new Thread(new Customer3StartRunnable(this)).start();
		} else {
			// 需设置选择网点的链接文字
			this.branchLayout.setOnClickListener(new Customer3ClickListener(
					this));
			// 上门领卡
			new Thread(new Customer3ResumeRunnable(this)).start();
		}
	}

	/**
	 * 初始化亲属关系选择框
	 */
	public void initRelationSpinner() {
		// validateAndSubmit looks up the relation code with the key "folkRelation" plus the stored
		// folkRelation value. If that value is one of these labels, for example 配偶, the key
		// becomes "folkRelation配偶", so renaming a label changes which code is found.
		String[] arr = new String[] { "父母", "配偶", "子女", "其他" };

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.simpinner, arr);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		relationSpinner.setAdapter(adapter);

		relationSpinner.setOnItemSelectedListener(new FolkRelationSelectListener(this));
	}

	/**
	 * 初始化寄卡方式选择框
	 */
	public void initPostTypeSpinner() {
		// The CardPostType code is looked up the same way, for example "CardPostType" + "加急邮寄".
		String[] arr = new String[] { "普通邮寄", "加急邮寄" };

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.simpinner, arr);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		postTypeSpinner.setAdapter(adapter);

		postTypeSpinner.setOnItemSelectedListener(new CardPostTypeSelectListener(this));
	}

	/**
	 * 初始化地址类型选择框
	 */
	public void initAddrTypeSpinner() {
		// validateAndSubmit tests PostADDR for "单位" to decide whether the region code goes to
		// CPY_ADDR1 or ADDR1, so the wording of these labels matters.
		String[] arr = new String[] { "单位地址", "住宅地址" };

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.simpinner, arr);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		addrTypeSpinner.setAdapter(adapter);

		addrTypeSpinner.setOnItemSelectedListener(new AddressTypeSelectListener(this));
	}

	/**
	 * Uses the stored BranchCode as the city id for the area query. The adapter shows each row's
	 * "name" column, and the listener receives the same list, so a selected position maps to the
	 * same row.
	 */
	public void initAreaSpinner() {
		List areas = dbManager.queryAllareaAreaByCityId(OptionCodeTable.formData
				.get("BranchCode").toString());
		MessageUtil.logTagged("tt", areas + "");
		SimpleAdapter adapter = AppUtils.createStringMapAdapter(this, areas,
				new String[] { "name" });
		areaSpinner.setAdapter(adapter);

		areaSpinner.setOnItemSelectedListener(new AreaSelectListener(this,areas));
	}

	@SuppressWarnings("deprecation")
	public void initPopup() {
		// 利用layoutInflater获得View
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popup_window, null);
		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		int height = wm.getDefaultDisplay().getHeight();
		// 创建PopupWindow对象，指定宽度和高度
		regionPopup = new PopupWindow(view, -1, -2);
		// 设置背景颜色
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		regionPopup.setBackgroundDrawable(dw);
		regionPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
		provSpinner = (Spinner) view.findViewById(R.id.prov_spinner);
		citySpinner = (Spinner) view.findViewById(R.id.city_spinner);
		areaPopupSpinner = (Spinner) view.findViewById(R.id.area_spinner);
		confirmButton = (Button) view.findViewById(R.id.btn_confirm);

		// 恢复上次选择的位置
		provSpinner.setSelection(selectedProvince);
		citySpinner.setSelection(selectedCity);
		areaPopupSpinner.setSelection(selectedArea);

		// Only the province spinner gets an adapter here. The city and area spinners in the popup
		// are left without data in this method.
		List provs = dbManager.queryAllareaProv();
		MessageUtil.logTagged("tt", provs + "");
		SimpleAdapter adapter = AppUtils.createStringMapAdapter(this, provs,
				new String[] { "name" });
		provSpinner.setAdapter(adapter);

		provSpinner.setOnItemSelectedListener(new ProvinceSelectListener(this,provs));

		confirmButton.setOnClickListener(new AddressConfirmClickListener(this));

	}

	/**
	 * 调用此方法判断是否通过ui验证，如果通过，则提交。
	 */
	public void validateAndSubmit() {

		if (!(this.nameEdit.getText().toString().length() == 0)
				&& !(this.nameEdit.getText().toString().length() > 16)) {
			if (!(this.phoneEdit.getText().toString().length() == 0)
					&& (this.phoneEdit.getText().toString().length() == 11)) {

				// Applies only in pickup mode (GetCardFlag "1") with no branch shown in
				// subBranchText. In delivery mode an empty branch text is ignored.
				if ("".equals(this.subBranchText.getText().toString())
						&& OptionCodeTable.lookupFormValue("GetCardFlag")
								.equals("1")) {
					if (this.addrTypeText.getText().toString().contains("单位")) {
						// 提示单位地址错误,不能为空
						MessageUtil.showToast(this, "单位所在地不能为空，请重新输入");
					} else {
						// 提示居住地址错误,不能为空
						MessageUtil.showToast(this, "住宅所在地不能为空，请重新输入");
					}

				} else if (!(this.addressEdit.getText().toString().length() == 0)
						&& !(this.addressEdit.getText().toString().length() > 40)) {
					// 验证通过
					OptionCodeTable.formData.put("CPY_ADDR2", addressEdit
							.getText().toString());

					this.addressEdit.getText().toString();
					OptionCodeTable.formData.put("ADDR2", addressEdit
							.getText().toString());

					OptionCodeTable.formData.put("folkName", this.nameEdit.getText()
							.toString());
					OptionCodeTable.formData.put("folkMobile", this.phoneEdit.getText()
							.toString());

					// 填写的是否为单位地址,若是则存值到CPY_ADDR1中
					if (OptionCodeTable.formData.get("PostADDR").toString()
							.contains("单位")) {
						OptionCodeTable.formData.put("CPY_ADDR1",
								OptionCodeTable.formData.get("code").toString());
					} else {
						// 填写的是否为居住地址，若是则存值到ADDR1中
						OptionCodeTable.formData.put("ADDR1",
								OptionCodeTable.formData.get("code").toString());
					}

					// The loading dialog is shown before the asynchronous request.
					// showMessageDialog dismisses it when a result dialog is shown.
					this.showLoading();
					// Arguments are passed in order: relative name, relation code, relative
					// mobile, address-type code, home and work address codes and texts, post-type
					// code, GetCardFlag and BranchCode. Coded fields use lookupCode with a key
					// prefix; the others are raw stored values.
					new DiyApplyCheck3Request(this.nameEdit.getText().toString(),

					formData.lookupCode("folkRelation"
							+ OptionCodeTable.formData.get("folkRelation")
									.toString()), this.phoneEdit.getText().toString(),
							formData.lookupCode("PostADDR"
									+ OptionCodeTable.formData.get("PostADDR")
											.toString()),

							// ADDR1------code

							OptionCodeTable.lookupFormValue("ADDR1"),
							OptionCodeTable.lookupFormValue("ADDR2"),
							OptionCodeTable.lookupFormValue("CPY_ADDR1"),
							OptionCodeTable.lookupFormValue("CPY_ADDR2"),

							formData.lookupCode("CardPostType"
									+ OptionCodeTable.lookupFormValue("CardPostType")),

							OptionCodeTable.lookupFormValue("GetCardFlag"),
							OptionCodeTable.lookupFormValue("BranchCode")).sendAsync(
							this, new Customer3SubmitCallback(this));
				}

				else {
					// Reached when the address is empty or longer than 40 characters. The wording
					// follows addrTypeText, and emptiness decides which of the two messages is
					// shown.
					if (this.addrTypeText.getText().toString().contains("单位")) {
						if (this.addressEdit.getText().toString().length() == 0) {
							MessageUtil.showToast(this, "单位地址不能为空，请重新输入");
						} else {
							MessageUtil.showToast(this, "单位地址的长度不能大于40位，请重新输入");
						}

					} else {
						if (this.addressEdit.getText().toString().length() == 0) {
							MessageUtil.showToast(this, "住宅地址不能为空，请重新输入");
						} else {
							MessageUtil.showToast(this, "住宅地址的长度不能大于40位，请重新输入");
						}

					}

				}

			} else {
				// Reached for an empty mobile or any length other than 11, including numbers
				// longer than 11.
				if (this.phoneEdit.getText().toString().length() == 0) {
					MessageUtil.showToast(this, "直亲手机不能为空，请重新输入");
				} else { // 填写手机号的长度不等于11位
					MessageUtil.showToast(this, "直亲手机的长度不能小于11位，请重新输入");
				}

			}

		}
		else {
			// Reached when the name is empty or longer than 16 characters.
			if (this.nameEdit.getText().toString().length() == 0) {
				MessageUtil.showToast(this, "直亲姓名不能为空，请重新输入");
			} else { // 填写姓名的长度大于16位
				MessageUtil.showToast(this, "直亲姓名的长度不能大于16位，请重新输入");
			}

		}
	}

	/**
	 * Order matters here. The instance formData exists before any lookups. The layout is inflated
	 * before initViews binds views. dialogHelper and dbManager are created before initData starts
	 * listeners and background work.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		formData = new OptionCodeTable();

		this.inflateContent(R.layout.card_apply_diy_step3);
		this.dialogHelper = new DialogFactory(this);
		this.dbManager = new DBManager(this);

		this.initViews();
		this.initData();
	}

}
