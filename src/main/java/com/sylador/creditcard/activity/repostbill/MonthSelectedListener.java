package com.sylador.creditcard.activity.repostbill;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Holds the month array of the year selected when it was created, so a position maps into that
 * year's sorted months.
 */
class MonthSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final YearSelectedListener yearListener;
  private final String[] months;
  
  MonthSelectedListener(YearSelectedListener paramYearSelectedListener, String[] paramArrayOfString)
  {
    this.yearListener = paramYearSelectedListener;
    this.months = paramArrayOfString;
  }
  
  @Override
  public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.yearListener.activity.selectedMonth = this.months[paramInt];
    ((TextView)paramView).setText(new StringBuilder(String.valueOf(this.yearListener.activity.selectedMonth)).append(" 月").toString());
    // The spinner row shows a " 月" suffix, while monthView shows the bare month.
    this.yearListener.activity.monthView.setText(this.yearListener.activity.selectedMonth);
  }
  
  @Override
  public void onNothingSelected(AdapterView<?> paramAdapterView)
  {
  }
}
