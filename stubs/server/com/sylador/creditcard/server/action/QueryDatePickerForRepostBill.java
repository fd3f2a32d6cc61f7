package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * QueryDatePickerForRepostBill: the months with a bill of the logged-in customer, as
 * DateList/Map {Year, Months "09,10"}, and the ways a bill can be re-sent (SupportPostWayList).
 */
public class QueryDatePickerForRepostBill implements Action {
    @SuppressWarnings("unchecked")
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> settings = BillPost.settings(request, reply);
        if (settings == null)
            return;
        Map<String, String> monthsByYear = new LinkedHashMap<String, String>();
        for (Map<String, Object> bill : (List<Map<String, Object>>) settings.get("bills")) {
            String[] date = ((String) bill.get("BillDay")).split("-");
            String months = monthsByYear.get(date[0]);
            if (months == null)
                monthsByYear.put(date[0], date[1]);
            else if (!months.endsWith(date[1]))
                monthsByYear.put(date[0], months + "," + date[1]);
        }
        Xml dates = reply.body().child("DateList");
        for (Map.Entry<String, String> year : monthsByYear.entrySet()) {
            dates.child("Map").add("Year", year.getKey()).add("Months", year.getValue());
        }
        QueryBillPostWay.supportedWays(request, reply.body());
    }
}
