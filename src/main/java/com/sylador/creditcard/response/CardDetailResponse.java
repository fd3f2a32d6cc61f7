/*
 * Presents a card's repayment setup read from the Body section: card number, card type, repayment
 * type and way with their descriptions, and the debit account and bank used as the repayment
 * source. Each getter looks up its own mixed-case key, such as CardNo or DebitIssure, on the first
 * call and caches the String. No getter derives one field from another, so each code and its
 * matching Des text are fetched separately.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

public class CardDetailResponse extends BaseResponse {
    private String cardNo;  //信用卡卡号
    private String org;
    private String orgName;  //卡种名称
    private String repaymentType; //还款类型
    /**
     * Description text paired with the repaymentType code, filled from the RepaymentTypeDes key.
     */
    private String repaymentTypeDes;
    private String repaymentWay;  //还款方式
    private String repaymentWayDes;
    private String debitAcct; //还款来源账号
    private String debitIssure;  //还款来源银行行号
    /**
     * Description text paired with the debitIssure bank number, read from DebitIssureDes.
     */
    private String debitIssureDes;

    public String getCardNo() {
        if (cardNo == null || "".equals(cardNo)) {
            cardNo = (String) getValue("Body", "CardNo");
        }
        return cardNo;
    }

    public String getOrg() {
        if (org == null || "".equals(org)) {
            org = (String) getValue("Body", "Org");
        }
        return org;
    }

    public String getOrgName() {
        if (orgName == null || "".equals(orgName)) {
            orgName = (String) getValue("Body", "OrgName");
        }
        return orgName;
    }

    public String getRepaymentType() {
        if (repaymentType == null || "".equals(repaymentType)) {
            repaymentType = (String) getValue("Body", "RepaymentType");
        }
        return repaymentType;
    }

    public String getRepaymentTypeDes() {
        if (repaymentTypeDes == null || "".equals(repaymentTypeDes)) {
            repaymentTypeDes = (String) getValue("Body", "RepaymentTypeDes");
        }
        return repaymentTypeDes;
    }

    public String getRepaymentWay() {
        if (repaymentWay == null || "".equals(repaymentWay)) {
            repaymentWay = (String) getValue("Body", "RepaymentWay");
        }
        return repaymentWay;
    }

    public String getRepaymentWayDes() {
        if (repaymentWayDes == null || "".equals(repaymentWayDes)) {
            repaymentWayDes = (String) getValue("Body", "RepaymentWayDes");
        }
        return repaymentWayDes;
    }

    public String getDebitAcct() {
        // Null or empty means not yet loaded, so a blank value under the key causes a new lookup
        // on every call.
        if (debitAcct == null || "".equals(debitAcct)) {
            debitAcct = (String) getValue("Body", "DebitAcct");

        }
        return debitAcct;
    }

    public String getDebitIssure() {
        if (debitIssure == null || "".equals(debitIssure)) {
            debitIssure = (String) getValue("Body", "DebitIssure");
        }
        return debitIssure;
    }

    public String getDebitIssureDes() {
        if (debitIssureDes == null || "".equals(debitIssureDes)) {
            debitIssureDes = (String) getValue("Body", "DebitIssureDes");
        }
        return debitIssureDes;
    }

    /**
     * Does nothing; every field is filled lazily by its getter.
     */
    @Override
    public void parseBody() {

    }
}
