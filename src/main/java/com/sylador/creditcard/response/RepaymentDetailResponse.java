/*
 * Exposes ten strings describing a repayment setup: the credit card number, its card organization
 * with a name, the repayment type and way with their descriptions, and the debit account and
 * issuer with a description. Each getter reads a key under Body that matches its field with a
 * capital first letter, but only while the field is null or empty. It then keeps the value for
 * later calls. parseBody does nothing, so nothing is read before a getter runs.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

public class RepaymentDetailResponse extends BaseResponse {
    private String cardNo;// 信用卡卡号
    private String org;// 卡组织
    private String orgName;// 卡组织名称
    private String repaymentType;// 还款类型
    private String repaymentTypeDes;// 还款类型描述
    private String repaymentWay;// 代还款方式
    private String repaymentWayDes;// 代还款方式描述

    private String debitAcct;// 借记卡账号
    private String debitIssure;// 借记卡发卡行
    private String debitIssureDes;// 借记卡发卡行描述

    @Override
    public void parseBody() {

    }

    public String getCardNo() {
        if (null == cardNo || "".equals(cardNo)) {
            // A missing CardNo leaves the field null, so each later call repeats the lookup.
            cardNo = (String) getValue(new String[]{"Body", "CardNo"});
        }
        return cardNo;
    }

    public String getOrg() {
        if (null == org || "".equals(org)) {
            // The key is mixed-case Org here, unlike the upper-case ORG read by other responses in
            // this package.
            org = (String) getValue(new String[]{"Body", "Org"});
        }
        return org;
    }

    public String getOrgName() {
        if (null == orgName || "".equals(orgName)) {
            // Code and description pairs such as Org and OrgName are read separately, so one can
            // be present without the other.
            orgName = (String) getValue(new String[]{"Body", "OrgName"});
        }
        return orgName;
    }

    public String getRepaymentType() {
        if (null == repaymentType || "".equals(repaymentType)) {
            repaymentType = (String) getValue(new String[]{"Body", "RepaymentType"});
        }
        return repaymentType;
    }

    public String getRepaymentTypeDes() {
        if (null == repaymentTypeDes || "".equals(repaymentTypeDes)) {
            repaymentTypeDes = (String) getValue(new String[]{"Body", "RepaymentTypeDes"});
        }
        return repaymentTypeDes;
    }

    public String getRepaymentWay() {
        if (null == repaymentWay || "".equals(repaymentWay)) {
            // RepaymentWay is a key distinct from RepaymentType; the two are never cross-checked
            // in this class.
            repaymentWay = (String) getValue(new String[]{"Body", "RepaymentWay"});
        }
        return repaymentWay;
    }

    public String getRepaymentWayDes() {
        if (null == repaymentWayDes || "".equals(repaymentWayDes)) {
            repaymentWayDes = (String) getValue(new String[]{"Body", "RepaymentWayDes"});
        }
        return repaymentWayDes;
    }

    public String getDebitAcct() {
        if (null == debitAcct || "".equals(debitAcct)) {
            debitAcct = (String) getValue(new String[]{"Body", "DebitAcct"});
        }
        return debitAcct;
    }

    public String getDebitIssure() {
        if (null == debitIssure || "".equals(debitIssure)) {
            // The key is spelled DebitIssure, matching the field; changing either spelling alone
            // breaks the lookup.
            debitIssure = (String) getValue(new String[]{"Body", "DebitIssure"});
        }
        return debitIssure;
    }

    public String getDebitIssureDes() {
        if (null == debitIssureDes || "".equals(debitIssureDes)) {
            debitIssureDes = (String) getValue(new String[]{"Body", "DebitIssureDes"});
        }
        return debitIssureDes;
    }
}
