package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.Map;

/** GetInsuranceList: the free insurance products as List/Map {ins_id, ins_name, ins_title, ins_descreption, ins_argement_name}. */
public class GetInsuranceList implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Xml list = reply.body().child("List");
        for (Map<String, Object> insurance : request.bank.insurances()) {
            list.child("Map")
                    .add("ins_id", insurance.get("ins_id"))
                    .add("ins_name", insurance.get("ins_name"))
                    .add("ins_title", insurance.get("ins_title"))
                    .add("ins_descreption", insurance.get("ins_descreption"))
                    .add("ins_argement_name", insurance.get("ins_argement_name"));
        }
    }
}
