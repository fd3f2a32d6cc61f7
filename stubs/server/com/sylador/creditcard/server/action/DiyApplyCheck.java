package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * DiyApplyCheck {the whole form, DiyApplyCheckRequest's keys}: an existing customer's form. The
 * ID must not have expired and its issuing place (CAORGNO) be chosen. Map/Result "1".
 */
public class DiyApplyCheck implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> application = DiyApplyCard.application(request, reply);
        if (application == null)
            return;
        if (request.param("IdnoEndDate").compareTo(new SimpleDateFormat("yyyyMMdd").format(new Date())) < 0) {
            reply.fail("DIY005", "证件已过期，请核对证件到期日");
        } else if (request.param("CAORGNO").isEmpty() || "null".equals(request.param("CAORGNO"))) {
            reply.fail("DIY010", "请选择发证机关所在地");
        } else {
            application.put("GetCardFlag", request.param("GetCardFlag"));
            reply.body().child("Map").add("Result", "1");
        }
    }
}
