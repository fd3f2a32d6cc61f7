package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.List;
import java.util.Map;

/** InsuranceCheak {ins_id} (the app's spelling): the product's RULE and its agreements as List/Map {code, name, flag}. */
public class InsuranceCheak implements Action {
    @SuppressWarnings("unchecked")
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> insurance = request.bank.insurance(request.param("ins_id"));
        if (insurance == null) {
            reply.fail("IN0001", "该保险产品不存在");
            return;
        }
        reply.body().add("RULE", insurance.get("RULE"));
        Xml list = reply.body().child("List");
        for (Map<String, Object> agreement : (List<Map<String, Object>>) insurance.get("agreements")) {
            list.child("Map").addAll(agreement);
        }
    }
}
