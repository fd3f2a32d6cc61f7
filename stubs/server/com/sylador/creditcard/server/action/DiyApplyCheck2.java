package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * DiyApplyCheck_2 {education, marry, houseCdt, H_Quhao, H_Phone, company, CPY_Quhao, CPY_Tel,
 * CPY_Fenji, CPY_vocation, VocationRemark, CPY_kind, duty, wage}: a new customer's work and
 * income. The company phone is digits, the annual income a whole number.
 */
public class DiyApplyCheck2 implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> application = DiyApplyCard.application(request, reply);
        if (application == null)
            return;
        if (!(request.param("CPY_Quhao") + request.param("CPY_Tel")).matches("\\d+")) {
            reply.fail("DIY007", "单位电话格式不正确，请重新输入");
        } else if (!request.param("wage").matches("\\d+")) {
            reply.fail("DIY008", "年收入总额格式不正确，请重新输入");
        } else {
            application.put("company", request.param("company"));
            application.put("wage", request.param("wage"));
        }
    }
}
