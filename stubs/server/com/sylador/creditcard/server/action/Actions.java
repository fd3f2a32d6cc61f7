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
        ALL.put("CheckProgressMessage", new CardProgress());
        ALL.put("Login", new Login());
        ALL.put("LoginSendMessage", new LoginSendMessage());
        ALL.put("ProgressSendMessage", new CardProgress());
        ALL.put("QueryCardProgress", new CardProgress());
        ALL.put("SendMessage", new SendMessage());
        ALL.put("SetPassword", new SetPassword());
        ALL.put("ToRegister", new ToRegister());
        ALL.put("register", new Register());
        ALL.put("QueryAdvertByIdInfo", new QueryAdvertByIdInfo());
        ALL.put("QryCARDbyCUST", new QryCARDbyCUST());
        ALL.put("QryCDSUMMARYbyCARD", new QryCDSUMMARYbyCARD());
        ALL.put("QryPOINTbyCUST", new QryPOINTbyCUST());
        ALL.put("QryBSbyCUSTCARD", new QryBSbyCUSTCARD());
        ALL.put("QryBILLINFObyBS", new QryBILLINFObyBS());
        ALL.put("QryBILLDTSbyBS_a", new QryBILLDTSbyBS_a());
        ALL.put("QryInstalment", new QryInstalment());
        ALL.put("UpdateTerm", new UpdateTerm());
        ALL.put("QryUNBILLDTSbyBS", new QryUNBILLDTSbyBS());
        ALL.put("QueryCreditPointDetailList", new QueryCreditPointDetailList());
        ALL.put("UpBillDayList", new UpBillDayList());
        ALL.put("UpBillDayCommit", new UpBillDayCommit());
        ALL.put("UpBillDayConfirmation", new UpBillDayConfirmation());
        ALL.put("BillStagingCardList", new BillStagingCardList());
        ALL.put("BillStagingByCard", new BillStagingByCard());
        ALL.put("BillStagingOrder", new BillStagingOrder());
        ALL.put("BillStagingSuccess", new BillStagingSuccess());
        ALL.put("QryBSbyCARDNew", new QryBSbyCARDNew());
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
        ALL.put("GetInsuranceList", new GetInsuranceList());
        ALL.put("InsuranceCheak", new InsuranceCheak());
        ALL.put("InsuranceInfo", new InsuranceInfo());
        ALL.put("QueryBillPostEmail", new QueryBillPostEmail());
        ALL.put("ConfirmBillPostEmail", new ConfirmBillPostEmail());
        ALL.put("ModifyBillPostEmail", new ModifyBillPostEmail());
        ALL.put("QueryBillPostWay", new QueryBillPostWay());
        ALL.put("ConfirmBillPostWay", new ConfirmBillPostWay());
        ALL.put("ModifyBillPostWay", new ModifyBillPostWay());
        ALL.put("QueryDatePickerForRepostBill", new QueryDatePickerForRepostBill());
        ALL.put("QueryHistoryBillsByDate", new QueryHistoryBillsByDate());
        ALL.put("RepostHistoryBill", new RepostHistoryBill());
        ALL.put("TaxfclientCardList", new TaxfclientCardList());
        ALL.put("TaxfclientInfoById", new TaxfclientInfoById());
        ALL.put("TaxfclientInfoList", new TaxfclientInfoList());
        ALL.put("TaxfclientInfoSubmit", new TaxfclientInfoSubmit());
        ALL.put("TaxfclientUpImageToken", new TaxfclientUpImageToken());
        ALL.put("beforeDiyVersion", new BeforeDiyVersion());
        ALL.put("getGroups", new GetGroups());
        ALL.put("getMethods", new GetMethods());
        ALL.put("getSpecies", new GetSpecies());
        ALL.put("getImageInfo", new GetImageInfo());
        ALL.put("PromCalendarPromotionsList", new PromCalendarPromotionsList());
        ALL.put("PromCalendarReminder", new PromCalendarReminder());
        ALL.put("PromotionDetail", new PromotionDetail());
        ALL.put("PromotionAttentionAction", new PromotionAttentionAction());
        ALL.put("ToCardActivity", new ToCardActivity());
        ALL.put("CardActivityValidate", new CardActivityValidate());
        ALL.put("CardActivityConfirm", new CardActivityConfirm());
        ALL.put("CardActivityExtend", new CardActivityExtend());
        ALL.put("CurrencyExchangeOptions", new CurrencyExchange());
        ALL.put("CurrencyExchangeReservation", new CurrencyExchange());
        ALL.put("CheckCustomerInfoForQueryCardPostInfoList", new CheckCustomerInfoForQueryCardPostInfoList());
        ALL.put("SendDynamicCodeForQueryCardPostInfoList", new SendDynamicCodeForQueryCardPostInfoList());
        ALL.put("QueryCardPostInfoList", new QueryCardPostInfoList());
        ALL.put("ToAboutClientPage", new ToAboutClientPage());
        ALL.put("automaticFillCCUserMsg", new AutomaticFillCCUserMsg());
        ALL.put("CheckLastVersion", new CheckLastVersion());
        ALL.put("ChinaUnionAllPayLocalPay", new ChinaUnionAllPayLocalPay());
        ALL.put("DiyApplyCard", new DiyApplyCard());
        ALL.put("DiyApplyCheck_1", new DiyApplyCheck1());
        ALL.put("DiyApplyCheck_2", new DiyApplyCheck2());
        ALL.put("DiyApplyCheck_3", new DiyApplyCheck3());
        ALL.put("DiyApplyCheck", new DiyApplyCheck());
        ALL.put("DiyApplyMessage", new DiyApplyMessage());
        ALL.put("DiyApply", new DiyApply());
    }

    private Actions() {
    }

    public static Action get(String name) {
        return ALL.get(name);
    }
}
