/*
 * Describes a card's current repayment arrangement and the choices offered for changing it, all
 * read from the Body section. String getters each fetch one mixed-case key, such as
 * CurrentRepaymentWay or RSAPublicKey, on the first call and cache it unless it is null or empty.
 * The two option lists are Map entries collected by getValueAsList and cached once non-null. It
 * shares the CardNo, Org, OrgName, DebitAcct, DebitIssure and DebitIssureDes keys with
 * CardDetailResponse, but adds current selections, option lists, binding data, an RSA key and
 * DDFlag.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.util.List;
import java.util.Map;

public class RepaymentInfoResponse extends BaseResponse {

    private String cardNo;
    private String org;
    private String orgName;
    /**
     * Currently selected type and way; the available alternatives come from repaymentTypeList and
     * repaymentWayList.
     */
    private String currentRepaymentType;
    private String currentRepaymentWay;
    private List<Map> repaymentWayList;
    private List<Map> repaymentTypeList;
    private String debitAcct;
    private String debitIssure;
    private String debitIssureDes;
    /**
     * Read from HasBindCrossLine as a raw String, not converted to a boolean.
     */
    private String hasBindCrossLine;
    private String cancelBindAlertMsg;
    /**
     * Filled from the RSAPublicKey key, whose casing differs from the field name.
     */
    private String rsaPublicKey;
    private String ddFlag;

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

    public String getCurrentRepaymentType() {
        if (currentRepaymentType == null || "".equals(currentRepaymentType)) {
            currentRepaymentType = (String) getValue("Body", "CurrentRepaymentType");
        }
        return currentRepaymentType;
    }

    public String getCurrentRepaymentWay() {
        if (currentRepaymentWay == null || "".equals(currentRepaymentWay)) {
            currentRepaymentWay = (String) getValue("Body", "CurrentRepaymentWay");
        }
        return currentRepaymentWay;
    }

    public List<Map> getRepaymentWayList() {
        if (repaymentWayList == null) {
            // Unlike the String getters, an empty list here is kept; only a null result is fetched
            // again.
            repaymentWayList = getValueAsList("Body", "RepaymentWayList", "Map");

        }
        return repaymentWayList;
    }

    public List<Map> getRepaymentTypeList() {
        if (repaymentTypeList == null) {
            repaymentTypeList = getValueAsList("Body", "RepaymentTypeList", "Map");
        }
        return repaymentTypeList;
    }

    public String getDebitAcct() {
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

    public String getHasBindCrossLine() {
        if (hasBindCrossLine == null || "".equals(hasBindCrossLine)) {
            hasBindCrossLine = (String) getValue("Body", "HasBindCrossLine");
        }
        return hasBindCrossLine;
    }

    public String getCancelBindAlertMsg() {
        if (cancelBindAlertMsg == null || "".equals(cancelBindAlertMsg)) {
            cancelBindAlertMsg = (String) getValue("Body", "CancelBindAlertMsg");
        }
        return cancelBindAlertMsg;
    }

    public String getRsaPublicKey() {
        if (rsaPublicKey == null || "".equals(rsaPublicKey)) {
            // Returned as received; no key parsing happens in this class.
            rsaPublicKey = (String) getValue("Body", "RSAPublicKey");
        }
        return rsaPublicKey;
    }

    public String getDdFlag() {
        if (ddFlag == null || "".equals(ddFlag)) {
            ddFlag = (String) getValue("Body", "DDFlag");
        }
        return ddFlag;
    }

    @Override
    public void parseBody() {

    }
}
