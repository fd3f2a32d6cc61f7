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
        ALL.put("Repayment_card_list", new Repayment_card_list());
        ALL.put("Repayment_card_info", new Repayment_card_info());
        ALL.put("Repayment_balance", new Repayment_balance());
        ALL.put("Repayment_amt", new Repayment_amt());
        ALL.put("Repayment_success", new Repayment_success());
        ALL.put("QueryCardListForAutoRepaymentSetting", new QueryCardListForAutoRepaymentSetting());
        ALL.put("QueryCurrentSettingForAutoRepaymentSetting", new QueryCurrentSettingForAutoRepaymentSetting());
        ALL.put("ToSettingAutoRepaymentForAutoRepaymentSetting", new ToSettingAutoRepaymentForAutoRepaymentSetting());
        ALL.put("CheckSettingInputForAutoRepaymentSetting", new CheckSettingInputForAutoRepaymentSetting());
        ALL.put("DoOwnAutoRepaymentSetting", new DoOwnAutoRepaymentSetting());
        ALL.put("CancelCurrentSettingForAutoRepaymentSetting", new CancelCurrentSettingForAutoRepaymentSetting());
        ALL.put("QueryCreditBanksAndHistoryCreditCardsForSR", new QueryCreditBanksAndHistoryCreditCardsForSR());
        ALL.put("QueryDebitBanksAndHistoryDebitCardsForSR", new QueryDebitBanksAndHistoryDebitCardsForSR());
        ALL.put("CheckCreditCardAndDebitCardInfoForSR", new CheckCreditCardAndDebitCardInfoForSR());
        ALL.put("ConfirmRepaymentAmountForSR", new ConfirmRepaymentAmountForSR());
        ALL.put("DoRepaymentForSR", new DoRepaymentForSR());
    }

    private Actions() {
    }

    public static Action get(String name) {
        return ALL.get(name);
    }
}
