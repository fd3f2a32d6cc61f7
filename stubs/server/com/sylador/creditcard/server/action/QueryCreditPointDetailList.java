package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * QueryCreditPointDetailList {startDate, endDate, page}: the logged-in customer's point changes
 * dated in that range (yyyy-MM-dd, both ends included), newest first, PAGE_SIZE a page, with
 * the count and the number of pages. A change of the seed is dated daysAgo days before today.
 */
public class QueryCreditPointDetailList implements Action {
    static final int PAGE_SIZE = 5;

    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        if (customer == null)
            return;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        int page;
        try {
            format.parse(request.param("startDate"));
            format.parse(request.param("endDate"));
            page = Integer.parseInt(request.param("page"));
        } catch (ParseException | NumberFormatException e) {
            reply.fail("PT0001", "查询条件有误");
            return;
        }
        List<Map<String, Object>> inRange = new ArrayList<Map<String, Object>>();
        List<String> dates = new ArrayList<String>();
        for (Map<String, Object> change : request.bank.pointHistory((String) customer.get("CUST_NBR"))) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -Integer.parseInt((String) change.get("daysAgo")));
            String date = format.format(day.getTime());
            if (date.compareTo(request.param("startDate")) >= 0 && date.compareTo(request.param("endDate")) <= 0) {
                int at = 0;
                while (at < dates.size() && dates.get(at).compareTo(date) >= 0)
                    at++;
                dates.add(at, date);
                inRange.add(at, change);
            }
        }
        reply.body().add("Count", inRange.size()).add("TotalPage", (inRange.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        Xml list = reply.body().child("CreditPointList");
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(inRange.size(), page * PAGE_SIZE); i++) {
            Map<String, Object> change = inRange.get(i);
            list.child("Map")
                    .add("Date", dates.get(i))
                    .add("Desc", change.get("Desc"))
                    .add("UpdatePoints", change.get("UpdatePoints"))
                    .add("OriginTranCard", change.get("OriginTranCard"))
                    .add("OriginTranDate", dates.get(i))
                    .add("OriginTranSum", change.get("OriginTranSum"));
        }
    }
}
