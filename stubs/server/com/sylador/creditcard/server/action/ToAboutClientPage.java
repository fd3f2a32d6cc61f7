package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

/** ToAboutClientPage {os, ver}: HtmlName, the name of the client introduction page (the app's introPage). */
public class ToAboutClientPage implements Action {
    public void handle(ActionRequest request, Reply reply) {
        reply.body().add("HtmlName", request.bank.app().get("introPage"));
    }
}
