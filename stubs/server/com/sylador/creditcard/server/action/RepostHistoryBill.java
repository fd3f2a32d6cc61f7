package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.List;
import java.util.Map;

/**
 * RepostHistoryBill {postWay, billDate, sourceCode}: re-sends the logged-in customer's bill of
 * that day and source that way; Msg tells where it goes and the fee.
 */
public class RepostHistoryBill implements Action {
    @SuppressWarnings("unchecked")
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> settings = BillPost.settings(request, reply);
        Map<String, Object> way = settings == null ? null : BillPost.requestedWay(request, reply);
        if (way == null)
            return;
        for (Map<String, Object> bill : (List<Map<String, Object>>) settings.get("bills")) {
            if (bill.get("BillDay").equals(request.param("billDate")) && bill.get("SourceCode").equals(request.param("sourceCode"))) {
                reply.body().add("Msg", "您" + bill.get("BillDay") + "的账单将于3个工作日内以" + way.get("Des") + "方式补寄至"
                        + QueryHistoryBillsByDate.address(request, settings, way) + "，补寄费" + way.get("RepostFee") + "元。");
                return;
            }
        }
        reply.fail("BP0009", "未找到该期账单");
    }
}
