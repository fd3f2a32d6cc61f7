package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.List;
import java.util.Map;

/**
 * paymentLimitInfo {CARD_NBR, CARD_ORG}: the card's eleven payment limits for each of its
 * accounts, as OrgList/Map {CardNbr, Org, OrgName, the limits}; "0" is a limit that is not set.
 */
public class PaymentLimitInfo implements Action {
    static final String[] LIMITS = { "CtdOtcCashAmt", "CtdOtcCashBnr", "CtdAtmCashAmt", "CtdAtmCashBnr",
            "CtdRtlAmt", "CtdRtlBnr", "CtdInterAmt", "CtdInterBnr", "InterAmt", "InterNbr", "TxnLmtInter" };

    public void handle(ActionRequest request, Reply reply) {
        String cardNbr = request.param("CARD_NBR");
        Map<String, Object> limits = CardList.serviceOf(request, reply, "paymentLimits", cardNbr);
        if (limits == null)
            return;
        Xml orgList = reply.body().child("OrgList");
        for (Map<String, Object> org : orgs(limits))
            add(orgList.child("Map"), cardNbr, org, org);
    }

    /** Adds CardNbr, Org and OrgName of the account, and the limits as {@code values} gives them. */
    static void add(Xml map, String cardNbr, Map<String, Object> org, Map<String, ?> values) {
        map.add("CardNbr", cardNbr).add("Org", org.get("Org")).add("OrgName", org.get("OrgName"));
        for (String limit : LIMITS)
            map.add(limit, values.get(limit));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> orgs(Map<String, Object> limits) {
        return (List<Map<String, Object>>) limits.get("OrgList");
    }
}
