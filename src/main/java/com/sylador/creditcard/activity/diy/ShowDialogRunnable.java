/*
 * Builds a confirm dialog with the stored title and message and the activity's click listener,
 * then keeps it in the activity's dialog field and shows it.
 */
package com.sylador.creditcard.activity.diy;

class ShowDialogRunnable implements Runnable {
  final ImageInfoMySelectActivity activity;
  private final String title;
  private final String message;

  ShowDialogRunnable(ImageInfoMySelectActivity activity, String title, String message) {
    this.activity = activity;
    this.title = title;
    this.message = message;
  }

  @Override
  public void run() {
    this.activity.dialog = this.activity.dialogHelper.createConfirmDialog(
        2, true, this.title, this.message,
        this.activity.dialogClickListener);
    this.activity.dialog.show();
  }
}
