/*
 * Handles messages on the thread of the looper this handler was created on: what 0 makes the
 * activity load provinces, and other codes are ignored.
 */
package com.sylador.creditcard.activity.diy;

import android.os.Handler;
import android.os.Message;

class CaorgnoHandler extends Handler {
  final CaorgnoActivity activity;

  CaorgnoHandler(CaorgnoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        this.activity.loadProvinces();
        break;
      default:
        break;
    }
  }
}
