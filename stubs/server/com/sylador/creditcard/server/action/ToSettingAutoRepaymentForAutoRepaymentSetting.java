package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.List;
import java.util.Map;

/**
 * ToSettingAutoRepaymentForAutoRepaymentSetting {cardNo, org}: what the setting form needs: the
 * current setting (DDFlag "1", else "0" and the first codes), the choices of type and way, the
 * public key for the PIN, and HasBindCrossLine "1" when the current setting debits another
 * bank's card, which must be cancelled before a new setting (CancelBindAlertMsg asks).
 */
public class ToSettingAutoRepaymentForAutoRepaymentSetting implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> org = AutoRepayments.org(request, reply);
        if (org == null)
            return;
        Map<String, Object> setting = Repayments.cast(AutoRepayments.settings(request, request.param("cardNo")).get(org.get("Code")));
        List<Map<String, Object>> types = Repayments.cast(request.bank.repayment().get("repaymentTypes"));
        List<Map<String, Object>> ways = Repayments.cast(request.bank.repayment().get("repaymentWays"));
        boolean crossLine = setting != null && !setting.get("DebitIssure").equals(request.bank.repayment().get("ownBankId"));
        Xml body = reply.body()
                .add("CardNo", request.param("cardNo"))
                .add("Org", org.get("Code"))
                .add("OrgName", org.get("Name"))
                .add("CurrentRepaymentType", setting == null ? types.get(0).get("Code") : setting.get("RepaymentType"))
                .add("CurrentRepaymentWay", setting == null ? ways.get(0).get("Code") : setting.get("RepaymentWay"));
        Xml typeList = body.child("RepaymentTypeList");
        for (Map<String, Object> type : types)
            typeList.child("Map").addAll(type);
        Xml wayList = body.child("RepaymentWayList");
        for (Map<String, Object> way : ways)
            wayList.child("Map").addAll(way);
        body.add("DebitAcct", setting == null ? "" : setting.get("DebitAcct"))
                .add("DebitIssure", setting == null ? "" : setting.get("DebitIssure"))
                .add("DebitIssureDes", setting == null ? "" : Repayments.bankName(request, setting.get("DebitIssure")))
                .add("HasBindCrossLine", crossLine ? "1" : "0")
                .add("CancelBindAlertMsg", crossLine ? "您已设置他行借记卡自动还款，需先取消原设置，是否继续？" : "")
                .add("RSAPublicKey", Repayments.publicKey())
                .add("DDFlag", setting == null ? "0" : "1");
    }
}
