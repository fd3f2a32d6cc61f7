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
        ALL.put("CheckCardAndPwd", new CheckCardAndPwd());
        ALL.put("sendMsgForMP", new SendMsgForMP());
        ALL.put("ModifyPwd", new ModifyPwd());
        ALL.put("paymentLimitCardList", new CardList("paymentLimits"));
        ALL.put("paymentLimitInfo", new PaymentLimitInfo());
        ALL.put("paymentLimitInfoConfirm", new PaymentLimitChange(false));
        ALL.put("paymentLimitInfoSubmit", new PaymentLimitChange(true));
        ALL.put("transaction_card_list", new CardList("transactionStaging"));
        ALL.put("transaction_card_bill", new TransactionCardBill());
        ALL.put("transaction_cardInfo", new TransactionStage(false));
        ALL.put("transaction_Success", new TransactionStage(true));
        ALL.put("InstallmentCardList", new CardList("autoInstalment"));
        ALL.put("stateInstallment", new StateInstallment());
        ALL.put("setInstallment", new SetInstallment());
        ALL.put("VideoCardList", new VideoCardList());
        ALL.put("VideoCardInfo", new VideoCardInfo());
    }

    private Actions() {
    }

    public static Action get(String name) {
        return ALL.get(name);
    }
}
