/*
 * Handles a pick in a phone number dialog, where which is the index into phoneNumbers, so item 0
 * dials the first number.
 */
package com.sylador.creditcard.activity.welcome;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sylador.creditcard.util.MessageUtil;

class DialPhoneClickListener
  implements DialogInterface.OnClickListener
{
  final AdInfoActivity activity;
  private final String[] phoneNumbers;

  DialPhoneClickListener(AdInfoActivity activity, String[] phoneNumbers)
  {
    this.activity = activity;
    this.phoneNumbers = phoneNumbers;
  }

  public void onClick(DialogInterface dialog, int which) {
    // The DIAL action opens the dialer with the number filled in but does not place the call; the
    // intent is also kept in the activity's pendingIntent.
    this.activity.pendingIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.phoneNumbers[which]));
    this.activity.startActivity(this.activity.pendingIntent);
    MessageUtil.showTip(this.activity, this.phoneNumbers[which]);
  }
}
