package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

/**
 * ModifyPwd {NEW_PWD, CUST_NBR}: makes the new query password checked by CheckCardAndPwd in this
 * session the card's, once an SMS code has been sent for it.
 */
public class ModifyPwd implements Action {
    public void handle(ActionRequest request, Reply reply) {
        String[] pending = (String[]) request.session.attributes.get(CheckCardAndPwd.PENDING);
        if (pending == null || !pending[1].equals(request.param("NEW_PWD")) || !pending[2].equals(request.param("CUST_NBR"))) {
            reply.fail("PW0002", "请先验证卡号和原密码");
            return;
        }
        if (request.session.attributes.remove(SendMsgForMP.CODE) == null) {
            reply.fail("PW0003", "请先获取动态密码");
            return;
        }
        request.session.attributes.remove(CheckCardAndPwd.PENDING);
        request.bank.byCard("queryPasswords").put(pending[0], pending[1]);
    }
}
