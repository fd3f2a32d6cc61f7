/*
 * Runs LoadingActivity.initViews off the main thread once startLoading has found a network.
 */
package com.sylador.creditcard.activity.welcome;

class LoadingStartRunnable
  implements Runnable
{
  final LoadingActivity activity;

  LoadingStartRunnable(LoadingActivity activity)
  {
    this.activity = activity;
  }

  public void run() {
    this.activity.initViews();
  }
}
