/*
 * Runs LoadingActivity.initViews on the thread that onNewIntent starts.
 */
package com.sylador.creditcard.activity.welcome;

class LoadingInitRunnable
  implements Runnable
{
  final LoadingActivity activity;

  LoadingInitRunnable(LoadingActivity activity)
  {
    this.activity = activity;
  }

  public void run() {
    this.activity.initViews();
  }
}
