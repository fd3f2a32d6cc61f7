package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.Map;

/**
 * QueryBillPostWay: the logged-in customer's EcifNo, PostWay and its PostWayDes, Addr, Email,
 * CanModify, AlertMsg, and the ways the bank sends statements (SupportPostWayList/Map {Code, Des}).
 */
public class QueryBillPostWay implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> settings = BillPost.settings(request, reply);
        if (settings == null)
            return;
        reply.body().add("EcifNo", settings.get("EcifNo"))
                .add("PostWay", settings.get("PostWay"))
                .add("PostWayDes", BillPost.way(request, (String) settings.get("PostWay")).get("Des"))
                .add("Addr", settings.get("Addr"))
                .add("Email", request.customer().get("email"))
                .add("CanModify", settings.get("CanModify"))
                .add("AlertMsg", settings.get("AlertMsg"));
        supportedWays(request, reply.body());
    }

    /** SupportPostWayList/Map {Code, Des}: the ways the bank sends statements. */
    static void supportedWays(ActionRequest request, Xml body) {
        Xml list = body.child("SupportPostWayList");
        for (Map<String, Object> way : request.bank.postWays()) {
            list.child("Map").add("Code", way.get("Code")).add("Des", way.get("Des"));
        }
    }
}
