/*
 * Sends message code 1 to the activity's handler, so initPopup runs on the handler's thread rather
 * than the runnable's.
 */
package com.sylador.creditcard.activity.diy;

class Customer3ResumeRunnable implements Runnable {
    final NewCustomer3Activity activity;

    Customer3ResumeRunnable(NewCustomer3Activity newCustomer3Activity) {
        this.activity = newCustomer3Activity;
    }

    public void run() {
        this.activity.handler.sendEmptyMessage(1);
    }
}
