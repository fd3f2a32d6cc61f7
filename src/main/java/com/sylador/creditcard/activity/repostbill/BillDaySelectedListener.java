package com.sylador.creditcard.activity.repostbill;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;
import java.util.Map;

class BillDaySelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final QueryHistoryBillsByDateActivity activity;
  private final List billDays;
  
  BillDaySelectedListener(QueryHistoryBillsByDateActivity paramQueryHistoryBillsByDateActivity, List paramList)
  {
    this.activity = paramQueryHistoryBillsByDateActivity;
    this.billDays = paramList;
  }
  
  @Override
  public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // billDay and sourceCode are taken from the same entry, so the query sends a matching pair.
    this.activity.billDay = ((String)((Map)this.billDays.get(paramInt)).get("BillDay"));
    this.activity.sourceCode = ((String)((Map)this.billDays.get(paramInt)).get("SourceCode"));
  }
  
  @Override
  public void onNothingSelected(AdapterView<?> paramAdapterView)
  {
  }
}
