package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * CheckSettingInputForAutoRepaymentSetting {cardNo, org, repaymentType, repaymentWay, debitAcct,
 * debitIssure, pin}: checks a new setting: the codes, the debit card (one of the customer's, its
 * bank taken from the card) and its PIN, encrypted with the key of the setting form. Keeps the
 * checked setting in the session for DoOwnAutoRepaymentSetting and answers it described.
 */
public class CheckSettingInputForAutoRepaymentSetting implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> org = AutoRepayments.org(request, reply);
        if (org == null)
            return;
        Map<String, Object> debit = Repayments.find(Repayments.debitCards(request, request.customer()), request.param("debitAcct"));
        if (AutoRepayments.code(request, "repaymentTypes", request.param("repaymentType")) == null
                || AutoRepayments.code(request, "repaymentWays", request.param("repaymentWay")) == null) {
            reply.fail("AR0003", "请选择还款类型及还款方式");
        } else if (debit == null) {
            reply.fail("AR0004", "借记卡号不存在，请输入您本人的借记卡号");
        } else if (!Repayments.pinMatches(request.param("pin"), debit.get("pin"))) {
            reply.fail("AR0005", "交易密码错误，请重新输入");
        } else {
            Map<String, Object> setting = new LinkedHashMap<String, Object>();
            setting.put("RepaymentType", request.param("repaymentType"));
            setting.put("RepaymentWay", request.param("repaymentWay"));
            setting.put("DebitAcct", debit.get("CardNo"));
            setting.put("DebitIssure", debit.get("IssuerBankId"));
            request.session.attributes.put("autoRepayment.checked", Arrays.asList(request.param("cardNo"), org.get("Code"), setting));
            AutoRepayments.describe(request, reply.body(), org, setting);
        }
    }
}
