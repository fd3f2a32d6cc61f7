package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.ActionRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The seed's promotions (key "promotions", each with its advert-like detail fields), who follows
 * which (key "promotionFollowers", by customer number), and the dates the calendar sends.
 */
final class Promotions {
    private Promotions() {
    }

    static List<Map<String, Object>> all(ActionRequest request) {
        return request.bank.entry("promotions");
    }

    static Map<String, Object> byId(ActionRequest request, String globalId) {
        for (Map<String, Object> promotion : all(request)) {
            if (promotion.get("GLOBAL_ID").equals(globalId))
                return promotion;
        }
        return null;
    }

    /** The ids the logged-in customer follows (changed in place); an empty list when logged out. */
    static List<String> followed(ActionRequest request) {
        String customer = customerNumber(request);
        if (customer == null)
            return new ArrayList<String>();
        Map<String, List<String>> followers = request.bank.entry("promotionFollowers");
        List<String> ids = followers.get(customer);
        if (ids == null) {
            ids = new ArrayList<String>();
            followers.put(customer, ids);
        }
        return ids;
    }

    /** The logged-in customer's number, or null when the session has not logged in. */
    static String customerNumber(ActionRequest request) {
        Map<String, Object> customer = request.customer();
        return customer == null ? null : (String) customer.get("CUST_NBR");
    }

    /** A date the app sends as y-M-d (unpadded) in the seed's form yyyy-MM-dd; null if it is none. */
    static String seedDate(String date) {
        try {
            SimpleDateFormat app = new SimpleDateFormat("yyyy-M-d");
            app.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd").format(app.parse(date));
        } catch (ParseException e) {
            return null;
        }
    }

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
