package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * BillStagingSuccess {NUM, COST, ...}: books the instalment this session's BillStagingOrder
 * previewed. FLAG "true" once booked; "false" with the reason when the bill already has one.
 */
public class BillStagingSuccess implements Action {
    @SuppressWarnings("unchecked")
    public void handle(ActionRequest request, Reply reply) {
        if (CardAccounts.customer(request, reply) == null)
            return;
        Map<String, Object> order = (Map<String, Object>) request.session.attributes.remove("stagingOrder");
        if (order == null || !order.get("NUM").equals(request.param("NUM")) || !order.get("COST").equals(request.param("COST"))) {
            reply.fail("BS0004", "分期申请已失效，请重新申请");
            return;
        }
        Map<String, Object> statement = (Map<String, Object>) order.get("statement");
        if (statement.get("STAGED") != null) {
            reply.body().add("FLAG", "false").add("MSG", "该期账单已办理分期，不能重复申请");
            return;
        }
        statement.put("STAGED", order.get("NUM"));
        reply.body().add("FLAG", "true").add("MSG", "账单分期申请成功");
    }
}
