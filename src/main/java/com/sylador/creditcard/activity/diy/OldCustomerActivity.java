/*
 * Collects the remaining card-application fields for an existing customer and sends them as one
 * check request. Most values come from and go back to the static OptionCodeTable.formData map,
 * which earlier screens filled. onCreate creates the helpers and inflates the layout. initViews
 * then binds the views and picks how card pickup is shown, and initFormData fills in the
 * customer's details and sets up the spinners, whose listeners handle the choices. A region popup
 * backed by the database lists provinces for the issuing place. submitForm validates the input,
 * writes the expiry date into the map, shows a loading dialog and sends the request with a
 * callback.
 */
package com.sylador.creditcard.activity.diy;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.db.DBManager;
import com.sylador.creditcard.request.DiyApplyCheckRequest;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OldCustomerActivity extends BaseActivity {
  private TextView nameText;
  private TextView idNoText;
  private TextView companyAddressText;
  private TextView homeAddressText;
  private Spinner addressTypeSpinner;
  private Spinner mailTypeSpinner;

  private Spinner industrySpinner;
  TableRow occupationRow;
  private Spinner institutionTypeSpinner;
  private Spinner positionSpinner;
  EditText occupationEdit;
  EditText annualIncomeEdit;
  private Button submitButton;
  private TextView pickupBranchText;

  private LinearLayout pickupLayout;
  private LinearLayout industryLayout;

  TextView expiryDateText;
  /**
   * Expiry date parts as Calendar returns them, so expiryMonth is zero-based and is shifted by one
   * when formatted.
   */
  int expiryYear;
  int expiryMonth;
  int expiryDay;
  /**
   * Expiry date as year, month and day digits with no separators; submitForm stores it as
   * IdnoEndDate.
   */
  String expiryCode;

  TextView issuingPlaceText;
  PopupWindow regionPopup;
  private Spinner provinceSpinner;
  Spinner citySpinner;
  Spinner districtSpinner;
  private Button regionConfirmButton;
  DBManager dbManager;
  /**
   * Positions applied to the province, city and district spinners when initRegionPopup builds the
   * popup.
   */
  int provinceIndex;
  int cityIndex;
  int districtIndex;
  private DialogFactory dialogFactory;
  Dialog loadingDialog;
  Dialog resultDialog;

  Handler handler = new OldCustomerHandler(this);

  DatePickerDialog.OnDateSetListener dateSetListener = new OldCustomerDateSetListener(this);

  private View.OnClickListener dialogClickListener = new OldCustomerCloseClickListener(this);
  private OptionCodeTable codeDictionary;

  private SingleClickListener requestListener = new OldCustomerClickHandler(this);

  /**
   * Dismisses loadingDialog first, so showLoadingDialog must have run; with loadingDialog still
   * null this throws NullPointerException.
   */
  void showResultDialog(String title, String message) {
    loadingDialog.dismiss();
    resultDialog = dialogFactory.createConfirmDialog(2, true, title,
        message, dialogClickListener);
    resultDialog.show();
  }

  /**
   * finish() only schedules the close, so the clearing below still runs; it blanks the province,
   * city, district and CAORGNO entries in the shared static map, which outlives this activity.
   */
  @Override
  public void onLeftIconClick() {
    finish();
    OptionCodeTable.formData.put("省", "");
    OptionCodeTable.formData.put("市", "");
    OptionCodeTable.formData.put("区", "");
    OptionCodeTable.formData.put("CAORGNO", "");
  }

  /**
   * FLAG_ACTIVITY_CLEAR_TOP brings back an existing home instance and removes the activities above
   * it from the back stack.
   */
  @Override
  public void onActionClick() {
    super.onActionClick();
    Intent intent = new Intent(this, HomeAcitvity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  /**
   * A new loading dialog is made only when none is showing, so repeated submits do not stack
   * dialogs.
   */
  private void showLoadingDialog() {
    if (loadingDialog == null || !loadingDialog.isShowing()) {
      loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
      loadingDialog.show();
    }
  }

  /**
   * Must run after inflateContent, because every lookup here searches the inflated layout;
   * initExpiryDate runs only once expiryDateText is bound.
   */
  public void initViews() {
    showLeftIcon(12);
    showStatusMessage(31, "DIY办卡");
    showActionButton(21);
    this.nameText = ((TextView) findViewById(R.id.oldCust_nameText));
    this.idNoText = ((TextView) findViewById(R.id.oldCust_idNoText));
    this.companyAddressText = ((TextView) findViewById(R.id.oldCust_companyAddress));
    this.homeAddressText = ((TextView) findViewById(R.id.oldCust_homeAddress));
    this.expiryDateText = ((TextView) findViewById(R.id.oldCust_expiryDateText));
    initExpiryDate();
    this.pickupLayout = ((LinearLayout) findViewById(R.id.oldCust_pickupLayout));
    this.submitButton = ((Button) findViewById(R.id.oldCust_submitButton));
    this.pickupBranchText = ((TextView) findViewById(R.id.oldCust_pickupBranch));
    this.industryLayout = ((LinearLayout) findViewById(R.id.industryLayout));

    this.submitButton.setOnClickListener(this.requestListener);

    this.issuingPlaceText = ((TextView) findViewById(R.id.oldCust_issuingPlace));

    this.addressTypeSpinner = ((Spinner) findViewById(R.id.oldCust_addressTypeSpinner));
    this.mailTypeSpinner = ((Spinner) findViewById(R.id.oldCust_mailTypeSpinner));

    this.industrySpinner = ((Spinner) findViewById(R.id.oldCust_industrySpinner));
    this.occupationEdit = ((EditText) findViewById(R.id.oldCust_occupationEdit));
    this.institutionTypeSpinner = ((Spinner) findViewById(R.id.oldCust_institutionTypeSpinner));
    this.positionSpinner = ((Spinner) findViewById(R.id.oldCust_positionSpinner));
    this.annualIncomeEdit = ((EditText) findViewById(R.id.oldCust_annualIncomeEdit));
    this.occupationRow = ((TableRow) findViewById(R.id.oldCust_occupationRow));

    // GetCardFlag "1" shows the fixed branch text built from DiySubBranch_add, and "2" shows the
    // pickup layout; any other value leaves both as the layout set them. A missing GetCardFlag key
    // makes toString() throw.
    if (OptionCodeTable.formData.get("GetCardFlag").toString().equals("1")) {
      this.pickupLayout.setVisibility(View.GONE);
      this.pickupBranchText.setVisibility(View.VISIBLE);
      this.pickupBranchText.setText(getResources().getString(R.string.obtain_card_branch)
          + OptionCodeTable.formData.get("DiySubBranch_add"));
    } else if (OptionCodeTable.formData.get("GetCardFlag").toString().equals("2")) {
      this.pickupBranchText.setVisibility(View.GONE);
      this.pickupLayout.setVisibility(View.VISIBLE);
    }
  }

  // Default ID expiry date: five years from today, month and day zero-padded
  public void initExpiryDate() {
    // The locale only affects calendar conventions such as week rules; the date itself comes from
    // the current time.
    Calendar c = Calendar.getInstance(Locale.CHINA);

    c.setTime(new Date());

    // Adding years keeps month and day, except that February 29 becomes February 28 when the
    // target year is not a leap year.
    c.add(Calendar.YEAR, 5);
    this.expiryYear = c.get(Calendar.YEAR);
    this.expiryMonth = c.get(Calendar.MONTH);
    this.expiryDay = c.get(Calendar.DAY_OF_MONTH);
    // Each branch pads month and day on its own: month index 2 and day 7 in year Y give expiryCode
    // Y0307 and text Y/03/07, while month index 10 and day 15 give Y1115 and Y/11/15.
    if ((this.expiryMonth + 1 < 10) && (this.expiryDay >= 10)) {
      this.expiryCode = (this.expiryYear + "0" + (this.expiryMonth + 1) + this.expiryDay);
      this.expiryDateText.setText(this.expiryYear + "/" + "0" + (this.expiryMonth + 1) + "/"
          + this.expiryDay);
    } else if ((this.expiryMonth + 1 < 10) && (this.expiryDay < 10)) {
      this.expiryCode = ("" + this.expiryYear + "0" + (this.expiryMonth + 1) + "0" + this.expiryDay);
      this.expiryDateText.setText(this.expiryYear + "/" + "0" + (this.expiryMonth + 1) + "/" + "0"
          + this.expiryDay);
    } else if ((this.expiryMonth + 1 >= 10) && (this.expiryDay < 10)) {
      this.expiryCode = ("" + this.expiryYear + (this.expiryMonth + 1) + "0" + this.expiryDay);
      this.expiryDateText.setText(""
          + this.expiryYear + "/" + (this.expiryMonth + 1) + "/" + "0" + this.expiryDay);
    } else {
      this.expiryCode = ("" + this.expiryYear + (this.expiryMonth + 1) + this.expiryDay);
      this.expiryDateText.setText(this.expiryYear + "/" + (this.expiryMonth + 1) + "/"
          + this.expiryDay);
    }
  }

  /**
   * Reads nameCn, idNo, CPY_ADDR1, CPY_ADDR2, ADDR1 and ADDR2 from the shared map, and calls
   * toString() on each, so all six keys must be present.
   */
  public void initFormData() {
    this.nameText.setText(OptionCodeTable.formData.get("nameCn").toString());
    this.idNoText.setText(OptionCodeTable.formData.get("idNo").toString());
    this.companyAddressText.setText(OptionCodeTable.formData.get("CPY_ADDR1").toString()
        + OptionCodeTable.formData.get("CPY_ADDR2").toString());
    this.homeAddressText.setText(OptionCodeTable.formData.get("ADDR1").toString()
        + OptionCodeTable.formData.get("ADDR2").toString());

    this.expiryDateText.setOnClickListener(new OldCustomerDatePickerClickListener(this));

    new Thread(new OldCustomerDelayedMessageRunnable(this)).start();

    // The order of entries fixes the positions the selection listener receives: 0 for the company
    // address and 1 for the home address.
    ArrayAdapter<String> postAddrAdapter = new ArrayAdapter<String>(this,
        R.layout.sectionentry_layout);
    postAddrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    postAddrAdapter.add("单位地址");
    postAddrAdapter.add("住宅地址");
    this.addressTypeSpinner.setAdapter(postAddrAdapter);
    this.addressTypeSpinner
        .setOnItemSelectedListener(new OldCustomerPostAddrSelectListener(this));

    ArrayAdapter<String> billaddrAdapter = new ArrayAdapter<String>(this,
        R.layout.sectionentry_layout);
    billaddrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    billaddrAdapter.add("普通邮寄");
    billaddrAdapter.add("加急邮寄");
    this.mailTypeSpinner.setAdapter(billaddrAdapter);
    this.mailTypeSpinner.setOnItemSelectedListener(new OldCustomerPostTypeSelectListener(this));

    // submitForm requires occupationEdit text when the map's CPY_vocation entry equals the last
    // label here, "其他".
    ArrayAdapter<String> industryAdapter = new ArrayAdapter<String>(this,
        R.layout.sectionentry_layout, new String[] { "政府部门", "科教文卫", "邮电通讯", "部队",
            "IT/网络/计算机", "商业/贸易", "银行", "证券/投资/保险", "制造业", "农林畜牧", "广告", "旅游/餐饮/娱乐",
            "交通运输", "会计/律师", "房地产/建筑/装饰", "其他" });
    industryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    this.industrySpinner.setAdapter(industryAdapter);
    this.industrySpinner.setOnItemSelectedListener(new OldCustomerVocationSelectListener(this));

    this.industryLayout.setOnClickListener(new OldCustomerSubmitClickListener(this));

    initInstitutionSpinner();
    initPositionSpinner();
  }

  public void initInstitutionSpinner() {
    ArrayAdapter<String> addressAdapter = new ArrayAdapter<String>(this,
        R.layout.sectionentry_layout, new String[] { "机关事业单位", "三资", "国有", "股份制", "私营",
            "个体/自由职业者", "储蓄理财", "其他" });
    addressAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    this.institutionTypeSpinner.setAdapter(addressAdapter);
    this.institutionTypeSpinner.setOnItemSelectedListener(new OldCustomerKindSelectListener(this));
  }

  public void initPositionSpinner() {
    ArrayAdapter<String> addressAdapter = new ArrayAdapter<String>(this,
        R.layout.sectionentry_layout, new String[] { "单位公司主管/局级以上", "部门主管/处级",
            "科室经理", "员工", "法人代表", "股东/合伙人", "其他" });
    addressAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    this.positionSpinner.setAdapter(addressAdapter);
    this.positionSpinner.setOnItemSelectedListener(new OldCustomerDutySelectListener(this));
  }

  /**
   * The province adapter shows each row's "name" entry. Its listener receives the same list, so it
   * can map a selected position back to the row behind it.
   */
  public void initRegionPopup() {
    View popupView = ((LayoutInflater) getSystemService("layout_inflater")).inflate(
        R.layout.select_popup_menu, null);
    // -1 and -2 are the layout constants MATCH_PARENT and WRAP_CONTENT: full width and only as
    // tall as the content.
    regionPopup = new PopupWindow(popupView, -1, -2);
    ColorDrawable dw = new ColorDrawable(-1342177280);
    this.regionPopup.setBackgroundDrawable(dw);
    this.regionPopup.setAnimationStyle(R.style.PopupAnimation);

    this.provinceSpinner = ((Spinner) popupView.findViewById(R.id.province_spinner));
    this.citySpinner = ((Spinner) popupView.findViewById(R.id.city_spinner));
    this.districtSpinner = ((Spinner) popupView.findViewById(R.id.district_spinner));

    this.provinceSpinner.setSelection(this.provinceIndex);
    this.citySpinner.setSelection(this.cityIndex);
    this.districtSpinner.setSelection(this.districtIndex);

    this.regionConfirmButton = ((Button) popupView.findViewById(R.id.region_confirm_ok));

    List provinceList = this.dbManager.queryIdissplProv();
    MessageUtil.logTagged("tt", "" + provinceList);
    SimpleAdapter provinceAdapter = AppUtils.createStringMapAdapter(this, provinceList,
        new String[] { "name" });
    this.provinceSpinner.setAdapter(provinceAdapter);
    this.provinceSpinner.setOnItemSelectedListener(new OldCustomerProvinceSelectListener(this,
        provinceList));

    this.regionConfirmButton.setOnClickListener(new OldCustomerAreaConfirmListener(this));
  }

  /**
   * 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, which anchors the popup at the bottom centre
   * of the window holding main_table; initRegionPopup must have run first or regionPopup is null.
   */
  final void showRegionPopup() {
    this.regionPopup.showAtLocation((View) findViewById(R.id.main_table), 81, 0, 0);
  }

  /**
   * The checks run in order, and only the first one that fails shows a toast: expiry text empty or
   * longer than 10 characters, then no issuing place, then a missing occupation note when the
   * industry is "其他", then an empty annual income.
   */
  public void submitForm() {
    if ((this.expiryDateText.getText().toString().length() == 0)
        || (this.expiryDateText.getText().toString().length() > 10)) {
      if (this.expiryDateText.getText().toString().length() == 0)
        MessageUtil.showToast(this, "证件到期日不能为空，请重新输入");
      else
        MessageUtil.showToast(this, "证件到期日的长度不能大于10个字符，请重新输入");
    } else if ("".equals(this.issuingPlaceText.getText().toString()))
      MessageUtil.showToast(this, "发证机关所在地不能为空，请重新输入");
    else if (("其他".equals(OptionCodeTable.formData.get("CPY_vocation").toString()))
        && ("".equals(this.occupationEdit.getText().toString().trim())))
      MessageUtil.showToast(this, "职业说明的长度不能小于1位，请重新输入");
    else if ("".equals(this.annualIncomeEdit.getText().toString().trim()))
      MessageUtil.showToast(this, "年收入总额的长度不能小于1位，请重新输入");
    else {
      // Both values are stored before the request is built, because the request reads IdnoEndDate
      // back from the map.
      OptionCodeTable.formData.put("IdnoEndDate", this.expiryCode);
      OptionCodeTable.formData.put("MyIdnoEndDate", this.expiryDateText.getText().toString());

      showLoadingDialog();

      // Most fields come through lookupFormValue. idType and isown are read directly with
      // toString(), which throws if either key is missing. Industry, institution type and position
      // are looked up in codeDictionary under a key made of a prefix plus the stored value, such
      // as "duty" followed by the duty entry.
      new DiyApplyCheckRequest(
          OptionCodeTable.lookupFormValue("DiySubBranch"),
          OptionCodeTable.lookupFormValue("BillPostType"),
          OptionCodeTable.formData.get("idType").toString(),
          OptionCodeTable.formData.get("isown").toString(),
          OptionCodeTable.lookupFormValue("Result"),
          OptionCodeTable.lookupFormValue("GetCardFlag"),
          OptionCodeTable.lookupFormValue("CustomerFlag"),
          OptionCodeTable.lookupFormValue("nameCn"),
          OptionCodeTable.lookupFormValue("nameEn"),
          OptionCodeTable.lookupFormValue("idNo"),
          OptionCodeTable.lookupFormValue("Sex"),
          OptionCodeTable.lookupFormValue("mobileCode"),
          OptionCodeTable.lookupFormValue("education"),
          OptionCodeTable.lookupFormValue("email"),
          OptionCodeTable.lookupFormValue("folkName"),
          OptionCodeTable.lookupFormValue("folkRelation"),
          OptionCodeTable.lookupFormValue("folkMobile"),
          OptionCodeTable.lookupFormValue("company"),
          OptionCodeTable.lookupFormValue("ADDR1"),
          OptionCodeTable.lookupFormValue("ADDR2"),
          OptionCodeTable.lookupFormValue("ZIP"),
          OptionCodeTable.lookupFormValue("H_Phone"),
          OptionCodeTable.lookupFormValue("CPY_ADDR1"),
          OptionCodeTable.lookupFormValue("CPY_ADDR2"),
          OptionCodeTable.lookupFormValue("CPY_Tel"),
          OptionCodeTable.lookupFormValue("CPY_Fenji"),
          OptionCodeTable.lookupFormValue("CPY_zip"),
          OptionCodeTable.lookupFormValue("Nation"),
          OptionCodeTable.lookupFormValue("birth"),
          OptionCodeTable.lookupFormValue("IMGFILENAME"),
          OptionCodeTable.lookupFormValue("IMGFEEFLAG"),
          OptionCodeTable.lookupFormValue("REQ"),
          OptionCodeTable.lookupFormValue("marry"),
          OptionCodeTable.lookupFormValue("CPY_Quhao"),
          OptionCodeTable.lookupFormValue("H_Quhao"),
          OptionCodeTable.lookupFormValue("PostADDR"),
          OptionCodeTable.lookupFormValue("CardPostType"),
          OptionCodeTable.lookupFormValue("CAORGNO"),
          OptionCodeTable.lookupFormValue("IdnoEndDate"),
          OptionCodeTable.lookupFormValue("houseCdt"),
          this.codeDictionary.lookupCode("CPY_vocation"
              + OptionCodeTable.formData.get("CPY_vocation").toString()),
          this.occupationEdit.getText().toString(),
          this.codeDictionary.lookupCode("CPY_kind"
              + OptionCodeTable.formData.get("CPY_kind").toString()),
          this.codeDictionary.lookupCode("duty"
              + OptionCodeTable.formData.get("duty").toString()),
          this.annualIncomeEdit.getText().toString()).sendAsync(this,
          new OldCustomerSubmitCallback(this));
    }
  }

  /**
   * The dialog factory, code dictionary and database manager are created before the views, so that
   * listeners and submitForm find them. initFormData must follow initViews, because it writes into
   * the views that initViews binds.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.dialogFactory = new DialogFactory(this);
    this.codeDictionary = new OptionCodeTable();
    this.dbManager = new DBManager(this);

    inflateContent(R.layout.old_customer_diy_layout);
    initViews();
    initFormData();
  }
}
