package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;

import java.util.HashMap;
import java.util.Map;

/** The actions /service/commonInterface answers, by name (the request's "action=NAME.do"). */
public final class Actions {
    private static final Map<String, Action> ALL = new HashMap<String, Action>();

    static {
        ALL.put("CheckVersion", new CheckVersion());
        ALL.put("GetSidePage", new GetSidePage());
        ALL.put("Login", new Login());
        ALL.put("QueryAdvertByIdInfo", new QueryAdvertByIdInfo());
    }

    private Actions() {
    }

    public static Action get(String name) {
        return ALL.get(name);
    }
}
