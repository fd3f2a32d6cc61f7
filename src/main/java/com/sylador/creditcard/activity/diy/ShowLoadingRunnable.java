/*
 * Meant for a worker thread, it only posts message 0, which CreateCardHandler turns into
 * loadSites.
 */
package com.sylador.creditcard.activity.diy;

class ShowLoadingRunnable implements Runnable {
    final CardTypeSelectListener owner;

    ShowLoadingRunnable(CardTypeSelectListener cardTypeSelectListener) {
        this.owner = cardTypeSelectListener;
    }

    @Override
    public void run() {
        this.owner.activity.handler.sendEmptyMessage(0);
    }
}
