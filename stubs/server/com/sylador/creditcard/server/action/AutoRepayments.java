package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the auto-repayment actions share: a setting is kept per credit card and org (its currency
 * account) as RepaymentType, RepaymentWay, DebitAcct and DebitIssure (the debit card's bank).
 */
final class AutoRepayments {
    private AutoRepayments() {
    }

    /** The settings of the card by org; made empty when the card has none. */
    static Map<String, Object> settings(ActionRequest request, String cardNo) {
        Map<String, Object> all = Repayments.cast(request.bank.repayment().get("autoRepayment"));
        if (!all.containsKey(cardNo))
            all.put(cardNo, new LinkedHashMap<String, Object>());
        return Repayments.cast(all.get(cardNo));
    }

    /** The entry of that Code in one of the lists "orgs", "repaymentTypes", "repaymentWays", or null. */
    static Map<String, Object> code(ActionRequest request, String list, String code) {
        for (Map<String, Object> entry : Repayments.<List<Map<String, Object>>>cast(request.bank.repayment().get(list))) {
            if (entry.get("Code").equals(code))
                return entry;
        }
        return null;
    }

    /**
     * The request's cardNo and org if they name a card of the logged-in customer and an org, else
     * null with the reply failed.
     */
    static Map<String, Object> org(ActionRequest request, Reply reply) {
        Map<String, Object> customer = Repayments.customer(request, reply);
        if (customer == null)
            return null;
        Map<String, Object> org = code(request, "orgs", request.param("org"));
        if (request.bank.card(customer, request.param("cardNo")) == null || org == null) {
            reply.fail("AR0001", "请选择您的信用卡及账户");
            return null;
        }
        return org;
    }

    /** The ten fields of a setting: card, org and the setting's codes with their descriptions. */
    static void describe(ActionRequest request, Xml body, Map<String, Object> org, Map<String, Object> setting) {
        body.add("CardNo", request.param("cardNo"))
                .add("Org", org.get("Code"))
                .add("OrgName", org.get("Name"))
                .add("RepaymentType", setting.get("RepaymentType"))
                .add("RepaymentTypeDes", code(request, "repaymentTypes", (String) setting.get("RepaymentType")).get("Des"))
                .add("RepaymentWay", setting.get("RepaymentWay"))
                .add("RepaymentWayDes", code(request, "repaymentWays", (String) setting.get("RepaymentWay")).get("Des"))
                .add("DebitAcct", setting.get("DebitAcct"))
                .add("DebitIssure", setting.get("DebitIssure"))
                .add("DebitIssureDes", Repayments.bankName(request, setting.get("DebitIssure")));
    }
}
