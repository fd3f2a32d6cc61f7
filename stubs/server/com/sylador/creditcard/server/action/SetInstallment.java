package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * setInstallment {CARD_NBR, ORG, INSTALL_ACCT_FLAG}: switches automatic instalment of the card's
 * account ORG on ("Y") or off ("N"). Answers FLAG "true" and MSG, or FLAG "false" and MSG when
 * the account already is in that state.
 */
public class SetInstallment implements Action {
    @SuppressWarnings("unchecked")
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> accounts = CardList.serviceOf(request, reply, "autoInstalment", request.param("CARD_NBR"));
        if (accounts == null)
            return;
        String flag = request.param("INSTALL_ACCT_FLAG");
        if (!flag.equals("Y") && !flag.equals("N")) {
            reply.fail("AI0001", "分期设置标志有误");
            return;
        }
        for (String name : StateInstallment.ACCOUNTS) {
            Map<String, Object> account = (Map<String, Object>) accounts.get(name);
            if (account != null && account.get("ORG").equals(request.param("ORG"))) {
                String state = flag.equals("Y") ? "开通" : "关闭";
                if (flag.equals(account.get("INST_ACCT_CODE"))) {
                    reply.body().add("FLAG", "false").add("MSG", "该账户的自选分期已是" + state + "状态");
                    return;
                }
                account.put("INST_ACCT_CODE", flag);
                reply.body().add("FLAG", "true").add("MSG", "自选分期已" + state);
                return;
            }
        }
        reply.fail("AI0002", "该卡没有此币种账户");
    }
}
