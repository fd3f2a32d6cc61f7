/*
 * Stores the bill day and source code of the chosen spinner row into
 * QueryHistoryBillsByDateActivity, where queryBill sends them.
 */
package com.sylador.creditcard.activity.repostbill;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;
import java.util.Map;

class BillDaySelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final QueryHistoryBillsByDateActivity activity;
  /**
   * This is the same list that backs the spinner's adapter, so a spinner position indexes straight
   * into it.
   */
  private final List billDays;
  
  BillDaySelectedListener(QueryHistoryBillsByDateActivity activity, List billDays)
  {
    this.activity = activity;
    this.billDays = billDays;
  }
  
  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.billDay = ((String)((Map)this.billDays.get(position)).get("BillDay"));
    this.activity.sourceCode = ((String)((Map)this.billDays.get(position)).get("SourceCode"));
  }
  
  /**
   * When nothing is selected, the last stored values stay.
   */
  @Override
  public void onNothingSelected(AdapterView<?> parent)
  {
  }
}
