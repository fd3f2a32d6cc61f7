/*
 * Sends an empty message with code 0 to the CaorgnoActivity handler, which decides what that code
 * does.
 */
package com.sylador.creditcard.activity.diy;

class MessageSendRunnable implements Runnable {
    final CaorgnoActivity activity;

    MessageSendRunnable(CaorgnoActivity caorgnoActivity) {
        this.activity = caorgnoActivity;
    }

    public void run() {
        this.activity.handler.sendEmptyMessage(0);
    }
}
