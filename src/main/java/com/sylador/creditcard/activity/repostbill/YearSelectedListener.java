/*
 * Handles a year chosen in the date popup. It stores the year on the date picker activity, shows
 * it with the " 年" suffix in the spinner row and bare on the page, and rebuilds the month spinner
 * from that year's months.
 */
package com.sylador.creditcard.activity.repostbill;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sylador.creditcard.util.AppUtils;

class YearSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final QueryDatePickerForRepostBillActivity activity;
  
  YearSelectedListener(QueryDatePickerForRepostBillActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.selectedYear = this.activity.yearList.get(position).get("Year").toString();
    ((TextView)view).setText(new StringBuilder(String.valueOf(this.activity.selectedYear)).append(" 年").toString());
    this.activity.yearView.setText(this.activity.selectedYear);
    String[] months = this.activity.monthsByYear.get(this.activity.selectedYear);
    ArrayAdapter monthAdapter = AppUtils.createSpinnerAdapter(this.activity, months);
    this.activity.monthSpinner.setAdapter(monthAdapter);
    // The new MonthSelectedListener gets the same array as the adapter, so its positions match the
    // months listed.
    this.activity.monthSpinner.setOnItemSelectedListener(new MonthSelectedListener(this, months));
  }
  
  @Override
  public void onNothingSelected(AdapterView<?> parent)
  {
  }
}
