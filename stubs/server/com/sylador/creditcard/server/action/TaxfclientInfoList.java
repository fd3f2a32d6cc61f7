package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.List;
import java.util.Map;

/** TaxfclientInfoList: the customer's applications, newest first, List/Map{CUSAPPLYNO, APPLYDATE, STATUS}. */
public class TaxfclientInfoList implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        if (customer == null)
            return;
        List<Map<String, Object>> applications = TaxRefunds.applications(request, customer);
        Xml list = reply.body().child("List");
        for (int i = applications.size() - 1; i >= 0; i--) {
            Map<String, Object> application = applications.get(i);
            list.child("Map")
                    .add("CUSAPPLYNO", application.get("CusApplyNo"))
                    .add("APPLYDATE", application.get("APPLYDATE"))
                    .add("STATUS", application.get("STATUS"));
        }
    }
}
