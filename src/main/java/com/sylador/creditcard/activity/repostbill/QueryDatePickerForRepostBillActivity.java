/*
 * Lets the user pick a bill delivery way and a year and month, then requests the history bills for
 * that choice. onCreate must run initViews before bindViews. initViews reads the DateListResponse
 * from the intent and builds the year-to-months table and the default year and month; bindViews
 * needs all of these to fill the pager, the labels and the popup spinners. The spinner listeners
 * write selectedYear and selectedMonth back into this activity. queryBill reads them, together
 * with the current pager page, to send HistoryBillsByDateQuery.
 */
package com.sylador.creditcard.activity.repostbill;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.HistoryBillsByDateQuery;
import com.sylador.creditcard.response.DateListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class QueryDatePickerForRepostBillActivity
  extends BaseActivity
  implements ViewPager.OnPageChangeListener, View.OnClickListener
{
  /**
   * Delivery ways from the response, each a map with "Des" and "Code"; index i here is pager page
   * i, which queryBill relies on.
   */
  private List<Map> billPeriods;
  private String billCode;
  private Context context;
  private SingleClickListener controlClickListener = new QueryDatePickerClickListener(this);
  private View.OnClickListener dismissClickListener = new QueryDatePickerDismissListener(this);
  private DialogFactory dialogHelper;
  Dialog loadingDialog;
  Dialog messageDialog;
  Spinner monthSpinner;
  TextView monthView;
  private ImageView nextArrow;
  private LinearLayout.LayoutParams pageParams;
  /**
   * Holds one inflated page per delivery way and is shared with the pager adapter.
   */
  private List<RelativeLayout> pageViews = new ArrayList();
  private Button popupConfirmButton;
  PopupWindow popupWindow;
  private View popupView;
  private ImageView prevArrow;
  private Button queryButton;
  private LinearLayout selectorLayout;
  String selectedMonth;
  String selectedYear;
  /**
   * Maps each trimmed year string to that year's distinct months in sorted order.
   */
  Map<String, String[]> monthsByYear;
  private LinearLayout pageLayout;
  private ViewPager viewPager;
  /**
   * Raw year entries with "Year" and "Months"; they also back the year spinner, so a spinner
   * position indexes this list.
   */
  List<Map> yearList;
  private List<String> yearStrings;
  private Spinner yearSpinner;
  TextView yearView;
  
  /**
   * Builds one page per delivery way with its description and an icon: code "Y" gets the year icon
   * and every other code gets the month icon. Pages are appended, so each call adds another full
   * set.
   */
  private void initPageViews()
  {
    for (int i = 0;; i++)
    {
      if (i >= this.billPeriods.size())
        return;
      Map postWay = this.billPeriods.get(i);
      RelativeLayout pageView = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.item_queryhistorybillsbydate, null);
      TextView desView = (TextView)pageView.findViewById(R.id.bill_page_text);
      ImageView imageView = (ImageView)pageView.findViewById(R.id.bill_page_icon);
      desView.setText(postWay.get("Des").toString());
      if ("Y".equals(postWay.get("Code").toString()))
        imageView.setBackgroundResource(R.drawable.bill_year_icon);
      else if ("M".equals(postWay.get("Code").toString()))
        imageView.setBackgroundResource(R.drawable.bill_month_icon);
      else
        imageView.setBackgroundResource(R.drawable.bill_month_icon);
      this.pageViews.add(pageView);
    }
  }

  private void initViews()
  {
    this.context = this;
    this.dialogHelper = new DialogFactory(this.context);
    DisplayMetrics metrics = AppUtils.getDisplayMetrics(this);
    // The pager and the selector share one size: full screen width and a third of the height, so
    // 1080×1920 gives 1080×640.
    this.pageParams = new LinearLayout.LayoutParams(metrics.widthPixels, metrics.heightPixels / 3);
    if (this.yearStrings == null)
      this.yearStrings = new ArrayList();
    if (this.monthsByYear == null)
      this.monthsByYear = new HashMap();
    // A missing "resp" extra gives null here, which the next line dereferences.
    DateListResponse response = (DateListResponse)getIntent().getSerializableExtra("resp");
    this.yearList = response.getDateList();
    this.billPeriods = response.getSupportPostWayList();
    Iterator iterator = this.yearList.iterator();
    while (true)
    {
      if (!iterator.hasNext())
      {
        // Runs after the loop; an empty year list makes get(0) throw, so the response must carry
        // at least one year.
        this.selectedYear = this.yearList.get(0).get("Year").toString().trim();
        this.selectedMonth = this.monthsByYear.get(this.selectedYear)[0];
        return;
      }
      Map yearEntry = (Map)iterator.next();
      this.yearStrings.add(yearEntry.get("Year").toString().trim());
      // Duplicates are dropped and the rest sorted as strings: "03,01,03" gives ["01","03"], while
      // "9,10" gives ["10","9"] because text order compares the first character.
      List monthList = Arrays.asList(((String)yearEntry.get("Months")).split(","));
      HashSet monthSet = new HashSet(monthList);
      String[] months = (String[])monthSet.toArray(new String[0]);
      // Arrays.asList is backed by the array, so this sort orders months in place.
      Collections.sort(Arrays.asList(months));
      this.monthsByYear.put(yearEntry.get("Year").toString().trim(), months);
    }
  }

  private void bindViews()
  {
    this.yearView = ((TextView)findViewById(R.id.year_view));
    this.monthView = ((TextView)findViewById(R.id.month_view));
    this.queryButton = ((Button)findViewById(R.id.query_button));
    this.viewPager = ((ViewPager)findViewById(R.id.view_pager));
    this.prevArrow = ((ImageView)findViewById(R.id.prev_arrow));
    this.nextArrow = ((ImageView)findViewById(R.id.next_arrow));
    this.selectorLayout = ((LinearLayout)findViewById(R.id.selector_layout));
    this.pageLayout = ((LinearLayout)findViewById(R.id.page_layout));
    // The pages must exist before the adapter below is set.
    initPageViews();
    this.pageLayout.setLayoutParams(this.pageParams);
    this.selectorLayout.setLayoutParams(this.pageParams);
    this.viewPager.setAdapter(new RepostBillPagerAdapter(this, this.pageViews));
    this.viewPager.setOnPageChangeListener(this);
    this.prevArrow.setOnClickListener(this);
    this.nextArrow.setOnClickListener(this);
    this.yearView.setText(this.selectedYear);
    this.monthView.setText(this.selectedMonth);
    this.popupView = ((LayoutInflater)getSystemService("layout_inflater")).inflate(R.layout.repostbill_datepop, null);
    this.yearSpinner = ((Spinner)this.popupView.findViewById(R.id.popup_year_spinner));
    this.monthSpinner = ((Spinner)this.popupView.findViewById(R.id.popup_month_spinner));
    // The month spinner gets no adapter here; YearSelectedListener sets one each time a year is
    // selected.
    SimpleAdapter yearAdapter = AppUtils.createSimpleAdapter(this, this.yearList, new String[] { "Year" });
    this.yearSpinner.setAdapter(yearAdapter);
    this.yearSpinner.setOnItemSelectedListener(new YearSelectedListener(this));
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and content height.
    this.popupWindow = new PopupWindow(this.popupView, -1, -2);
    ColorDrawable background = new ColorDrawable(-1342177280);
    this.popupWindow.setBackgroundDrawable(background);
    this.popupWindow.setAnimationStyle(R.style.AnimBottom);
    this.popupConfirmButton = ((Button)this.popupView.findViewById(R.id.popup_confirm_button));
    this.popupConfirmButton.setOnClickListener(this.controlClickListener);
    this.queryButton.setOnClickListener(this.controlClickListener);
    this.selectorLayout.setOnClickListener(this.controlClickListener);
  }

  private void setupTitleBar()
  {
    showStatusMessage(31, "补寄账单");
    showLeftIcon(12);
    showActionButton(21);
  }

  private void showLoading()
  {
    // A new loading dialog is made only when none is showing, so repeated queries do not stack
    // dialogs.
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
    // CLEAR_TOP returns to an existing home screen and closes the activities above it.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  @Override
  public void onBackPressed()
  {
    // Back first closes an open date popup, and leaves the screen only when no popup is showing.
    if (this.popupWindow.isShowing())
    {
      this.popupWindow.dismiss();
      return;
    }
    super.onBackPressed();
  }

  @Override
  public void onClick(View v)
  {
    Log.d("ff", this.viewPager.getCurrentItem() + "...");
    switch (v.getId())
    {
    // Arrows jump only to pages 0 and 1; onPageSelected turns off the arrow that would point past either end.
    case R.id.prev_arrow:
      if (this.prevArrow.isClickable())
        this.viewPager.setCurrentItem(0);
      break;
    case R.id.next_arrow:
      if (this.nextArrow.isClickable())
        this.viewPager.setCurrentItem(1);
      break;
    default:
      break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    inflateContent(R.layout.activity_query_date_picker_for_repost_bill);
    setupTitleBar();
    initViews();
    bindViews();
  }

  @Override
  public void onLeftIconClick()
  {
    super.onLeftIconClick();
    // The title bar's left icon acts like back, including the popup handling.
    onBackPressed();
  }

  // Page scrolled
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  // Page scroll state changed
  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  // Page selected: updates the arrow images and which arrow can be clicked
  @Override
  public void onPageSelected(int position)
  {
    if (position == 0)
    {
      this.prevArrow.setBackgroundResource(R.drawable.arrow_left_off);
      this.nextArrow.setBackgroundResource(R.drawable.arrow_right_on);
      this.prevArrow.setClickable(false);
      this.nextArrow.setClickable(true);
      return;
    }
    // Positions past 1 match neither branch and leave the arrows unchanged.
    if (position == 1)
    {
      this.prevArrow.setBackgroundResource(R.drawable.arrow_left_on);
      this.nextArrow.setBackgroundResource(R.drawable.arrow_right_off);
      this.prevArrow.setClickable(true);
      this.nextArrow.setClickable(false);
      return;
    }
  }

  final void queryBill()
  {
    // The loading dialog shown here is closed by QueryDatePickerCallback on success or by
    // showMessage on failure.
    showLoading();
    // The delivery way code comes from the page now shown, using the same index as billPeriods.
    this.billCode = ((Map)this.billPeriods.get(this.viewPager.getCurrentItem())).get("Code").toString();
    new HistoryBillsByDateQuery(this.selectedYear, this.selectedMonth, this.billCode).sendAsync(this, new QueryDatePickerCallback(this));
  }

  final void showPopup()
  {
    // Gravity 81 is BOTTOM | CENTER_HORIZONTAL, so the popup sits at the bottom centre of the root
    // view.
    this.popupWindow.showAtLocation((View) findViewById(R.id.repost_bill_root), 81, 0, 0);
  }

  /**
   * Static entry that lets QueryDatePickerCallback reach the private showMessage.
   */
  static void displayMessage(QueryDatePickerForRepostBillActivity activity, String title, String message)
  {
    activity.showMessage(title, message);
  }

  private void showMessage(String title, String message)
  {
    // Expects queryBill to have shown a loading dialog first; otherwise loadingDialog is still
    // null here.
    this.loadingDialog.dismiss();
    this.messageDialog = this.dialogHelper.createConfirmDialog(2, true, title, message, this.dismissClickListener);
    this.messageDialog.show();
  }
}
