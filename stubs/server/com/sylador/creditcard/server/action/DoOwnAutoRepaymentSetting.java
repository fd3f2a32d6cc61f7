package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * DoOwnAutoRepaymentSetting {cardNo, org, repaymentType, repaymentWay, debitAcct, debitIssure}:
 * stores the setting that CheckSettingInputForAutoRepaymentSetting checked in this session.
 */
public class DoOwnAutoRepaymentSetting implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> org = AutoRepayments.org(request, reply);
        if (org == null)
            return;
        Map<String, Object> setting = new LinkedHashMap<String, Object>();
        setting.put("RepaymentType", request.param("repaymentType"));
        setting.put("RepaymentWay", request.param("repaymentWay"));
        setting.put("DebitAcct", request.param("debitAcct"));
        setting.put("DebitIssure", request.param("debitIssure"));
        if (!Arrays.asList(request.param("cardNo"), org.get("Code"), setting).equals(request.session.attributes.get("autoRepayment.checked"))) {
            reply.fail("AR0006", "设置信息未经校验，请重新设置");
            return;
        }
        request.session.attributes.remove("autoRepayment.checked");
        AutoRepayments.settings(request, request.param("cardNo")).put((String) org.get("Code"), setting);
        reply.body().add("Msg", "您的" + org.get("Name") + "自动还款设置成功");
    }
}
