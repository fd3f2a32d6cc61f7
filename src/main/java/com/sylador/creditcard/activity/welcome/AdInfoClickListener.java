package com.sylador.creditcard.activity.welcome;

import android.view.View;
import android.widget.CheckBox;

import com.sylador.creditcard.util.SingleClickListener;

/**
 * Routes clicks by view id. Two ids open the same phone chooser; unmatched ids do nothing.
 */
class AdInfoClickListener extends SingleClickListener
{
  final AdInfoActivity activity;

  AdInfoClickListener(AdInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSingleClick(View v)
  {
    switch (v.getId())
    {
    // The clicked view must be a CheckBox here.
    case 2131100340:
      this.activity.handleCheckBox((CheckBox)v);
      break;
    case 2131100354:
    case 2131100356:
      activity.showPhoneChooser();
      break;
    case 2131100357:
      this.activity.openAdWebPage();
    }
  }
}
