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
        ALL.put("GetInsuranceList", new GetInsuranceList());
        ALL.put("InsuranceCheak", new InsuranceCheak());
        ALL.put("InsuranceInfo", new InsuranceInfo());
        ALL.put("ToAboutClientPage", new ToAboutClientPage());
        ALL.put("QueryBillPostEmail", new QueryBillPostEmail());
        ALL.put("ConfirmBillPostEmail", new ConfirmBillPostEmail());
        ALL.put("ModifyBillPostEmail", new ModifyBillPostEmail());
        ALL.put("QueryBillPostWay", new QueryBillPostWay());
        ALL.put("ConfirmBillPostWay", new ConfirmBillPostWay());
        ALL.put("ModifyBillPostWay", new ModifyBillPostWay());
        ALL.put("QueryDatePickerForRepostBill", new QueryDatePickerForRepostBill());
        ALL.put("QueryHistoryBillsByDate", new QueryHistoryBillsByDate());
        ALL.put("RepostHistoryBill", new RepostHistoryBill());
    }

    private Actions() {
    }

    public static Action get(String name) {
        return ALL.get(name);
    }
}
