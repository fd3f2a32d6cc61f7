package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.Map;

/** ToCardActivity (no params): the ID types a card can be activated with, IdList/Map{Code, Des}. */
public class ToCardActivity implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Xml list = reply.body().child("IdList");
        for (Map<String, Object> idType : request.bank.idTypes())
            list.child("Map").addAll(idType);
    }
}
