/*
 * Meant for a worker thread, it only posts message 1, which CreateCardHandler turns into
 * loadAreas.
 */
package com.sylador.creditcard.activity.diy;

class HideLoadingRunnable implements Runnable {
    final CardTypeSelectListener owner;

    HideLoadingRunnable(CardTypeSelectListener cardTypeSelectListener) {
        this.owner = cardTypeSelectListener;
    }

    @Override
    public void run() {
        this.owner.activity.handler.sendEmptyMessage(1);
    }
}
