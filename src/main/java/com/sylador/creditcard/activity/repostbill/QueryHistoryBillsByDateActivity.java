/*
 * Shows the bill days available for the chosen delivery way, along with the delivery address and a
 * notice, and sends RepostHistoryBillQuery for the chosen day. onCreate runs initViews, then
 * readIntentData for the BillHistoryResponse, then bindViews, which needs the bill days, address
 * and type already read. billDay and sourceCode come either from the single entry or from the
 * spinner via BillDaySelectedListener. queryBill sends them with billType, and
 * QueryHistoryCallback handles the reply.
 */
package com.sylador.creditcard.activity.repostbill;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.RepostHistoryBillQuery;
import com.sylador.creditcard.response.BillHistoryResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.List;
import java.util.Map;

public class QueryHistoryBillsByDateActivity extends BaseActivity
{
  private String accountNo;
  private String address;
  private TextView addressLabel;
  private LinearLayout addressLayout;
  private TextView addressText;
  /**
   * Maps with "BillDay" and "SourceCode"; spinner positions index this list.
   */
  private List<Map> billDays;
  private TextView billDayText;
  private Spinner billDaySpinner;
  private String billType;
  private String cardOrg;
  Dialog loadingDialog;
  private DialogFactory dialogHelper;
  Dialog messageDialog;
  private TableRow multiBillRow;
  private TextView noticeText;
  private SingleClickListener queryClickListener = new QueryHistoryClickListener(this);
  private Button queryButton;
  private View.OnClickListener dismissClickListener = new QueryHistoryDismissListener(this);
  private LinearLayout singleBillLayout;
  /**
   * Starts as the response's source code and is replaced by the entry chosen in bindViews or in
   * the spinner.
   */
  String sourceCode;
  private String titleText;
  private TextView titleView;
  String billDay;
  
  private void initViews()
  {
    this.dialogHelper = new DialogFactory(this);
    showStatusMessage(31, "补寄账单");
    showLeftIcon(12);
    showActionButton(21);
  }

  private void readIntentData()
  {
    BillHistoryResponse response = (BillHistoryResponse)getIntent().getSerializableExtra("resp");
    // The list is kept if already set, so only the first read fills it.
    if (this.billDays == null)
      this.billDays = response.getHistoryBillList();
    this.accountNo = response.getBillDate();
    this.billType = response.getPostWayCode();
    this.titleText = response.getPostWayDes();
    this.sourceCode = response.getSourceCode();
    this.cardOrg = response.getFee();
    this.address = response.getPostAddr();
  }

  private void setupBillDaySpinner(List<Map> billDays)
  {
    // Each spinner row shows the entry's "BillDay" value; positions match billDays.
    SimpleAdapter adapter = AppUtils.createRawMapAdapter(this, billDays, new String[] { "BillDay" });
    this.billDaySpinner.setAdapter(adapter);
    this.billDaySpinner.setOnItemSelectedListener(new BillDaySelectedListener(this, billDays));
  }

  /**
   * Creates a loading dialog only when none is showing, so repeated taps do not stack dialogs.
   */
  private void showLoading()
  {
    if ((this.loadingDialog == null) || (!this.loadingDialog.isShowing()))
    {
      this.loadingDialog = this.dialogHelper.createSimpleDialog(4, true, null);
      this.loadingDialog.show();
    }
  }

  @Override
  public void onActionClick()
  {
    super.onActionClick();
    Intent intent = new Intent(this, HomeAcitvity.class);
    // CLEAR_TOP returns to the existing home screen and closes the screens above it.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    inflateContent(R.layout.activity_query_history_bills_by_date);
    initViews();
    readIntentData();
    bindViews();
  }

  @Override
  public void onLeftIconClick()
  {
    // The left icon behaves like back.
    super.onLeftIconClick();
    onBackPressed();
  }

  final void queryBill()
  {
    showLoading();
    // Sends the delivery way code with the chosen day and its source code; the loading dialog
    // stays up until QueryHistoryCallback or showMessage closes it.
    new RepostHistoryBillQuery(this.billType, this.billDay, this.sourceCode).sendAsync(this, new QueryHistoryCallback(this));
  }

  private void bindViews()
  {
    this.billDaySpinner = ((Spinner)findViewById(R.id.bill_day_spinner));
    this.queryButton = ((Button)findViewById(R.id.history_query_button));
    this.titleView = ((TextView)findViewById(R.id.title_view));
    this.addressText = ((TextView)findViewById(R.id.address_text));
    this.billDayText = ((TextView)findViewById(R.id.bill_day_text));
    this.addressLabel = ((TextView)findViewById(R.id.address_label));
    this.noticeText = ((TextView)findViewById(R.id.notice_text));
    this.addressLayout = ((LinearLayout)findViewById(R.id.address_layout));
    this.singleBillLayout = ((LinearLayout)findViewById(R.id.single_bill_layout));
    this.multiBillRow = ((TableRow)findViewById(R.id.multi_bill_row));
    this.titleView.setText(this.titleText);
    // With exactly one day, the spinner row is hidden and that day is used directly. Zero or
    // several days show the spinner; with zero, billDay stays null.
    if (this.billDays.size() == 1)
    {
      this.multiBillRow.setVisibility(View.GONE);
      this.singleBillLayout.setVisibility(View.VISIBLE);
      this.billDay = ((String)this.billDays.get(0).get("BillDay"));
      this.sourceCode = ((String)this.billDays.get(0).get("SourceCode"));
      this.billDayText.setText(this.billDay);
    }
    else
    {
      this.singleBillLayout.setVisibility(View.GONE);
      this.multiBillRow.setVisibility(View.VISIBLE);
      setupBillDaySpinner(this.billDays);
    }
    // The address block shows only for a non-null, non-empty address.
    if ((this.address != null) && (!"".equals(this.address)))
    {
      this.addressLayout.setVisibility(View.VISIBLE);
      this.addressText.setText(this.address);
    }
    else
    {
      this.addressLayout.setVisibility(View.GONE);
    }
    // Type "M" labels the address as a mailbox and shows the M notice; any other type gets the
    // postal address label and the Y notice.
    if ("M".equals(this.billType))
    {
      this.addressLabel.setText("邮寄邮箱");
      this.noticeText.setText(getResources().getString(R.string.queryhistorybillsbydate_warm_m));
    }
    else
    {
      this.addressLabel.setText("邮寄地址");
      this.noticeText.setText(getResources().getString(R.string.queryhistorybillsbydate_warm_y));
    }
    this.queryButton.setOnClickListener(this.queryClickListener);
  }

  /**
   * Static entry that QueryHistoryCallback uses to reach the private showMessage on failure.
   */
  static void displayMessage(QueryHistoryBillsByDateActivity activity, String title, String message)
  {
    activity.showMessage(title, message);
  }

  private void showMessage(String title, String message)
  {
    // Needs the loading dialog from queryBill; it is still null if no query was sent.
    this.loadingDialog.dismiss();
    this.messageDialog = this.dialogHelper.createConfirmDialog(2, true, title, message, this.dismissClickListener);
    this.messageDialog.show();
  }
}
