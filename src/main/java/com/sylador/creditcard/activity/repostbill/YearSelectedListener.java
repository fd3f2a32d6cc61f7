package com.sylador.creditcard.activity.repostbill;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sylador.creditcard.util.AppUtils;

import java.util.Map;

class YearSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final QueryDatePickerForRepostBillActivity activity;
  
  YearSelectedListener(QueryDatePickerForRepostBillActivity paramQueryDatePickerForRepostBillActivity)
  {
    this.activity = paramQueryDatePickerForRepostBillActivity;
  }
  
  @Override
  public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The spinner row gets a " 年" suffix, while yearView shows the bare year.
    this.activity.selectedYear = ((Map)this.activity.yearList.get(paramInt)).get("Year").toString();
    ((TextView)paramView).setText(new StringBuilder(String.valueOf(this.activity.selectedYear)).append(" 年").toString());
    this.activity.yearView.setText(this.activity.selectedYear);
    // A fresh month adapter and listener are bound to this year's array, so month positions index
    // into the current year. selectedMonth keeps its old value until the month spinner reports a
    // selection.
    String[] arrayOfString = (String[])this.activity.monthsByYear.get(this.activity.selectedYear);
    ArrayAdapter localArrayAdapter = AppUtils.createSpinnerAdapter(this.activity, arrayOfString);
    this.activity.monthSpinner.setAdapter(localArrayAdapter);
    this.activity.monthSpinner.setOnItemSelectedListener(new MonthSelectedListener(this, arrayOfString));
  }
  
  @Override
  public void onNothingSelected(AdapterView<?> paramAdapterView)
  {
  }
}
