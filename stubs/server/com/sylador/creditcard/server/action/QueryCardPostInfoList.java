package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.List;
import java.util.Map;

/**
 * QueryCardPostInfoList {idNo, mobilePhone}: after an SMS code went to that holder, the cards
 * mailed to them (seed "cardMailings", by ID number) as List/Map.
 */
public class QueryCardPostInfoList implements Action {
    public void handle(ActionRequest request, Reply reply) {
        if (CardMailings.customer(request, reply, request.param("mobilePhone")) == null)
            return;
        if (!request.param("idNo").equals(request.session.attributes.get(CardMailings.CODE_SENT))) {
            reply.fail("CM0002", "请先获取动态密码");
            return;
        }
        Map<String, List<Map<String, Object>>> mailings = request.bank.entry("cardMailings");
        List<Map<String, Object>> cards = mailings.get(request.param("idNo"));
        reply.body().add("IdNo", request.param("idNo"));
        Xml list = new Xml("List");
        if (cards != null) {
            for (Map<String, Object> card : cards)
                list.child("Map").addAll(card);
        }
        reply.body().add(list);
    }
}
