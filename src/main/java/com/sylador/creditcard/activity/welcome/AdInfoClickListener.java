/*
 * Routes clicks on the ad info screen to AdInfoActivity: the checkbox goes to handleCheckBox, the
 * view and apply buttons both open the phone chooser, and a third action opens the ad web page.
 */
package com.sylador.creditcard.activity.welcome;

import android.view.View;
import android.widget.CheckBox;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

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
    case R.id.ad_info_checkBox:
      this.activity.handleCheckBox((CheckBox)v);
      break;
    case R.id.ad_info_view_btn:
    case R.id.ad_info_apply:
      activity.showPhoneChooser();
      break;
    case R.id.ad_info_action3:
      this.activity.openAdWebPage();
    }
  }
}
