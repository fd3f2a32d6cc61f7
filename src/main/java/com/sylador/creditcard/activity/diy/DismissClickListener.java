/*
 * Closes the select activity's current dialog on click, so its dialog field must already hold a
 * dialog before the first click.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
  final ImageInfoMySelectActivity activity;

  DismissClickListener(ImageInfoMySelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.dialog.dismiss();
  }
}
