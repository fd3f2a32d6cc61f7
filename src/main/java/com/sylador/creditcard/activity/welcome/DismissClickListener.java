/*
 * Closes the activity's message dialog on click; messageDialog must already hold that dialog when
 * the click arrives.
 */
package com.sylador.creditcard.activity.welcome;

import android.view.View;

class DismissClickListener
  implements View.OnClickListener
{
  final AdInfoActivity activity;

  DismissClickListener(AdInfoActivity activity)
  {
    this.activity = activity;
  }

  public synchronized void onClick(View v) {
    this.activity.messageDialog.dismiss();
  }
}
