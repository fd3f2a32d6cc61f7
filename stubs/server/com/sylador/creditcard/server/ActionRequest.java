package com.sylador.creditcard.server;

import java.util.Map;

/** One decrypted request: its action name, its form parameters, its session and the bank. */
public class ActionRequest {
    public final String action;
    public final Map<String, String> params;
    public final Session session;
    public final Bank bank;

    ActionRequest(String action, Map<String, String> params, Session session, Bank bank) {
        this.action = action;
        this.params = params;
        this.session = session;
        this.bank = bank;
    }

    /** The parameter's value, "" if absent. The app sends a null value as the text "null". */
    public String param(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    /** The customer this session logged in as (see action.Login), or null. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> customer() {
        return (Map<String, Object>) session.attributes.get("customer");
    }
}
