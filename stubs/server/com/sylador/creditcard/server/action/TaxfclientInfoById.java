package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * TaxfclientInfoById {cusApplyNo}: one of the customer's applications: CARD_NBR, CusApplyNo,
 * STATUS, STATUSDESC (why it was turned down), POSTADDRESS and its images, List/Map{Token}.
 */
public class TaxfclientInfoById implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        if (customer == null)
            return;
        for (Map<String, Object> application : TaxRefunds.applications(request, customer)) {
            if (application.get("CusApplyNo").equals(request.param("cusApplyNo"))) {
                reply.body().add("CARD_NBR", application.get("CARD_NBR"))
                        .add("CusApplyNo", application.get("CusApplyNo"))
                        .add("STATUS", application.get("STATUS"))
                        .add("STATUSDESC", application.get("STATUSDESC"))
                        .add("POSTADDRESS", TaxRefunds.settings(request).get("postAddress"));
                TaxRefunds.addImages(request, reply.body(), application);
                return;
            }
        }
        reply.fail("TR0006", "未找到该退税申请");
    }
}
