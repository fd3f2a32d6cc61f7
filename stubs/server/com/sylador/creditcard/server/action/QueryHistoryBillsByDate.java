package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.List;
import java.util.Map;

/**
 * QueryHistoryBillsByDate {year, month, postWay}: the logged-in customer's bills of that month
 * (HistoryBillList/Map {BillDay, SourceCode}), with BillDate, the way (PostWayCode, PostWayDes),
 * the first bill's SourceCode, the way's Fee for re-sending and where it goes (PostAddr).
 */
public class QueryHistoryBillsByDate implements Action {
    @SuppressWarnings("unchecked")
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> settings = BillPost.settings(request, reply);
        Map<String, Object> way = settings == null ? null : BillPost.requestedWay(request, reply);
        if (way == null)
            return;
        String month = request.param("year") + "-" + request.param("month");
        Xml list = new Xml("HistoryBillList");
        String sourceCode = null;
        for (Map<String, Object> bill : (List<Map<String, Object>>) settings.get("bills")) {
            if (((String) bill.get("BillDay")).startsWith(month + "-")) {
                list.child("Map").add("BillDay", bill.get("BillDay")).add("SourceCode", bill.get("SourceCode"));
                if (sourceCode == null)
                    sourceCode = (String) bill.get("SourceCode");
            }
        }
        if (sourceCode == null) {
            reply.fail("BP0008", "该月没有账单");
            return;
        }
        reply.body().add("BillDate", month)
                .add("PostWayCode", way.get("Code"))
                .add("PostWayDes", way.get("Des"))
                .add("SourceCode", sourceCode)
                .add("Fee", way.get("RepostFee"))
                .add("PostAddr", address(request, settings, way))
                .add(list);
    }

    /** Where a bill sent that way goes: the customer's e-mail for M, else the postal address. */
    static Object address(ActionRequest request, Map<String, Object> settings, Map<String, Object> way) {
        return way.get("Code").equals("M") ? request.customer().get("email") : settings.get("Addr");
    }
}
