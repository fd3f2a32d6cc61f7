package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

/**
 * sendMsgForMP {mobilePhone}: sends a new six-digit SMS code for the query-password change
 * checked in this session to the holder's mobile, and answers it as PassWord (the app compares
 * the code the user types with it).
 */
public class SendMsgForMP implements Action {
    static final String CODE = "queryPasswordSmsCode";

    public void handle(ActionRequest request, Reply reply) {
        String[] pending = (String[]) request.session.attributes.get(CheckCardAndPwd.PENDING);
        if (pending == null || !pending[3].equals(request.param("mobilePhone"))) {
            reply.fail("PW0002", "请先验证卡号和原密码");
            return;
        }
        String code = request.bank.sendSms(pending[3]);
        request.session.attributes.put(CODE, code);
        reply.body().add("PassWord", code);
    }
}
