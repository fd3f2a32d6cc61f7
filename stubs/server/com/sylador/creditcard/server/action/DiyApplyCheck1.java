package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * DiyApplyCheck_1 {nameCn, H_nameEn, Q_nameEn, idType, idNo, IdnoEndDate, mobileCode, email,
 * CustomerFlag}: a new customer's first step. The ID must not have expired (IdnoEndDate
 * yyyyMMdd), the mobile number has 11 digits, the e-mail address an "@".
 */
public class DiyApplyCheck1 implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> application = DiyApplyCard.application(request, reply);
        if (application == null)
            return;
        if (request.param("IdnoEndDate").compareTo(new SimpleDateFormat("yyyyMMdd").format(new Date())) < 0) {
            reply.fail("DIY005", "证件已过期，请核对证件到期日");
        } else if (DiyApplyCard.mobile(request.param("mobileCode"), reply, "手机号码格式不正确，请重新输入")) {
            if (!request.param("email").contains("@")) {
                reply.fail("DIY006", "电子邮箱格式不正确，请重新输入");
                return;
            }
            application.put("nameEn", request.param("H_nameEn") + " " + request.param("Q_nameEn"));
            application.put("mobileCode", request.param("mobileCode"));
            application.put("email", request.param("email"));
        }
    }
}
