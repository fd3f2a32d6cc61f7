package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * stateInstallment {CARD_NBR, CARD_ORG}: whether automatic instalment is on (INST_ACCT_CODE "Y")
 * or off ("N") for each of the card's accounts: RMB, and the foreign-currency MY or OY where the
 * card has one, each {CARD_NBR, ORG, INST_ACCT_CODE}.
 */
public class StateInstallment implements Action {
    static final String[] ACCOUNTS = { "RMB", "MY", "OY" };

    @SuppressWarnings("unchecked")
    public void handle(ActionRequest request, Reply reply) {
        String cardNbr = request.param("CARD_NBR");
        Map<String, Object> accounts = CardList.serviceOf(request, reply, "autoInstalment", cardNbr);
        if (accounts == null)
            return;
        for (String name : ACCOUNTS) {
            Map<String, Object> account = (Map<String, Object>) accounts.get(name);
            if (account != null) {
                reply.body().child(name).add("CARD_NBR", cardNbr).add("ORG", account.get("ORG"))
                        .add("INST_ACCT_CODE", account.get("INST_ACCT_CODE"));
            }
        }
    }
}
