package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.Map;

/** UpBillDayList: the bill days the bank offers (BILL/Map: BillDay) and the customer's (OLDBILL). */
public class UpBillDayList implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        if (customer == null)
            return;
        Xml days = reply.body().child("BILL");
        for (String day : request.bank.billDays()) {
            days.child("Map").add("BillDay", day);
        }
        reply.body().add("OLDBILL", customer.get("BILL_DAY"));
    }
}
