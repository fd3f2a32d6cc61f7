package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Bank;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.List;
import java.util.Map;

/**
 * PromCalendarPromotionsList {promotionDate}: PromotionsList/Map of the promotions running on
 * that day (y-M-d), or of all that have not ended when the date is empty; AttentionFlag "1" for
 * those the logged-in customer follows.
 */
public class PromCalendarPromotionsList implements Action {
    public void handle(ActionRequest request, Reply reply) {
        String date = request.param("promotionDate");
        String from = Bank.today();
        String to = "9999-12-31";
        if (date.length() > 0) {
            from = Promotions.seedDate(date);
            to = from;
            if (from == null) {
                reply.fail("PM0001", "日期格式不正确");
                return;
            }
        }
        List<String> followed = Promotions.followed(request);
        reply.body().add("promotionDate", date);
        Xml list = new Xml("PromotionsList");
        for (Map<String, Object> promotion : Promotions.all(request)) {
            if (to.compareTo((String) promotion.get("AD_STARTDATE")) >= 0
                    && from.compareTo((String) promotion.get("AD_ENDDATE")) <= 0) {
                list.child("Map")
                        .add("GlobalId", promotion.get("GLOBAL_ID"))
                        .add("PromotionName", promotion.get("AD_NAME"))
                        .add("PromotionType", promotion.get("PromotionType"))
                        .add("StartDate", promotion.get("AD_STARTDATE"))
                        .add("EndDate", promotion.get("AD_ENDDATE"))
                        .add("AttentionFlag", followed.contains(promotion.get("GLOBAL_ID")) ? "1" : "0");
            }
        }
        reply.body().add(list);
    }
}
