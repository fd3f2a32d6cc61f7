/*
 * Turns a click on the attached view into the select activity's back-press handling, as if Back
 * were pressed.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final ImageInfoMySelectActivity activity;

  BackClickListener(ImageInfoMySelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.onBackPressed();
  }
}
