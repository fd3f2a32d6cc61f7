/*
 * Sends message code 0 to the activity's handler, which then runs initAreaSpinner on its own
 * thread.
 */
package com.sylador.creditcard.activity.diy;

class Customer3StartRunnable implements Runnable {
    final NewCustomer3Activity activity;

    Customer3StartRunnable(NewCustomer3Activity newCustomer3Activity) {
        this.activity = newCustomer3Activity;
    }

    public void run() {
        this.activity.handler.sendEmptyMessage(0);
    }
}
