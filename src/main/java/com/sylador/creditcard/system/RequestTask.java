/*
 * Runs on the background executor. It creates the response object, fills it from a synchronous
 * request, and parses the head and then the body. Any exception along the way replaces the head
 * with a network error head and leaves the body as setBody left it. The response is then posted to
 * the controller's handler as message 0 in every case.
 */
package com.sylador.creditcard.system;

import android.os.Message;

import java.util.Map;

class RequestTask implements Runnable {
    final RequestController controller;
    private final BaseRequest request;

    RequestTask(RequestController controller, BaseRequest req) {
        this.controller = controller;
        this.request = req;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void run() {
        BaseResponse response = request.createResponse();
        try {
            Map result = request.executeSync(controller.context, request);
            response.setBody(result);
            response.parseHead();
            response.parseBody();
        } catch (Exception e) {
            e.printStackTrace();
            response.setHead(RequestController.buildErrorHead(e.getMessage()));
        }

        Message msg = controller.getHandler().obtainMessage(0, response);
        controller.getHandler().sendMessage(msg);
    }
}
