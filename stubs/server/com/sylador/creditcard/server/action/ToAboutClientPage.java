package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/** ToAboutClientPage {os, ver}: HtmlName, the introduction page for the client's system (seed app.introPages). */
public class ToAboutClientPage implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> pages = (Map<String, Object>) request.bank.app().get("introPages");
        Object page = pages.get(request.param("os"));
        if (page == null) {
            reply.fail("AB0001", "暂不支持该系统的客户端");
            return;
        }
        reply.body().add("HtmlName", page);
    }
}
