/*
 * Records the month picked in the date popup's month spinner on the date picker activity, which it
 * reaches through the year listener that built this spinner's adapter.
 */
package com.sylador.creditcard.activity.repostbill;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MonthSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final YearSelectedListener yearListener;
  /**
   * This is the same array the month adapter was built from, so a position maps to the month
   * shown.
   */
  private final String[] months;
  
  MonthSelectedListener(YearSelectedListener yearListener, String[] months)
  {
    this.yearListener = yearListener;
    this.months = months;
  }
  
  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    this.yearListener.activity.selectedMonth = this.months[position];
    ((TextView)view).setText(new StringBuilder(String.valueOf(this.yearListener.activity.selectedMonth)).append(" 月").toString());
    // The spinner row shows the month with the " 月" suffix, while the page's month view gets the
    // bare value.
    this.yearListener.activity.monthView.setText(this.yearListener.activity.selectedMonth);
  }
  
  @Override
  public void onNothingSelected(AdapterView<?> parent)
  {
  }
}
