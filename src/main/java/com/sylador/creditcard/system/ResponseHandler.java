/*
 * Receives responses posted by RequestTask on the controller's thread. If handleTimeout shows the
 * timeout dialog the response stops there. Otherwise the response goes to the controller's current
 * callback.
 */
package com.sylador.creditcard.system;

import android.os.Handler;
import android.os.Message;

class ResponseHandler extends Handler {
    final RequestController controller;

    ResponseHandler(RequestController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        BaseResponse resp = (BaseResponse) msg.obj;
        boolean next = controller.handleTimeout(resp);

        if(next) {
            controller.dispatchResult(controller.callback, resp);
        }
    }
}
