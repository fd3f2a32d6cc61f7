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
        ALL.put("PromCalendarPromotionsList", new PromCalendarPromotionsList());
        ALL.put("PromCalendarReminder", new PromCalendarReminder());
        ALL.put("PromotionDetail", new PromotionDetail());
        ALL.put("PromotionAttentionAction", new PromotionAttentionAction());
        ALL.put("ToCardActivity", new ToCardActivity());
        ALL.put("CardActivityValidate", new CardActivityValidate());
        ALL.put("CardActivityConfirm", new CardActivityConfirm());
        ALL.put("CardActivityExtend", new CardActivityExtend());
        ALL.put("CheckCustomerInfoForQueryCardPostInfoList", new CheckCustomerInfoForQueryCardPostInfoList());
        ALL.put("SendDynamicCodeForQueryCardPostInfoList", new SendDynamicCodeForQueryCardPostInfoList());
        ALL.put("QueryCardPostInfoList", new QueryCardPostInfoList());
        ALL.put("ToAboutClientPage", new ToAboutClientPage());
        ALL.put("CheckLastVersion", new CheckLastVersion());
        ALL.put("ChinaUnionAllPayLocalPay", new ChinaUnionAllPayLocalPay());
    }

    private Actions() {
    }

    public static Action get(String name) {
        return ALL.get(name);
    }
}
