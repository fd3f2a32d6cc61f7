/*
 * Holds a card's details and available-limit figures, read lazily from the reply rather than at
 * parse time. Each getter returns its cached field when that field holds text. Otherwise it looks
 * up the path Body, Map and a capitalised key through the inherited getValue, casts the result to
 * String and caches it. Since parseBody is empty, the fields start null and only these getters
 * fill them.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.system.BaseResponse;

/**
 * 信用卡实时交易 - 信用卡卡片信息 可用额度条数据
 *
 */

public class CreditCardInfoResponse extends BaseResponse {

    /**
     * 卡号
     */
    private String cardNbr;

    /**
     * 机构
     */
    private String org;

    /**
     * 本期循环已还现金分期总本金
     */
    private String ctdOtcCashAmt;

    /**
     * 本期循环已还现金分期总手续费
     */
    private String ctdOtcCashBnr;

    /**
     * Unlike its neighbours this field has no Javadoc, and it is read from the "OrgName" entry.
     */
    private String orgName;

    /**
     * 本期循环已还单笔提款总本金
     */
    private String ctdAtmCashAmt;

    /**
     * 本期循环已还单笔提款总手续费
     */
    private String ctdAtmCashBnr;

    /**
     * 本期循环已还消费取现总本金
     */
    private String ctdRtlAmt;

    /**
     * 本期循环已还消费取现总手续费
     */
    private String ctdRtlBnr;

    /**
     * 本期循环已还预借部份总本金
     */
    private String ctdInterAmt;

    /**
     * 本期循环已还预借部份总手续费
     */
    private String ctdInterBnr;

    /**
     * 可用预借现金额度
     */
    private String interAmt;

    /**
     * 可用预借现金笔数
     */
    private String interNbr;

    /**
     * 可用预借现金额度
     */
    private String txnLmtInter;

    /**
     * Example: the first call finds cardNbr null, looks up Body/Map/CardNbr and stores the result,
     * and later calls return the stored value without a lookup.
     */
    public String getCardNbr() {
        // An empty string counts as missing, so a blank value, or a null from getValue, is looked
        // up again on every call.
        if (cardNbr == null || "".equals(cardNbr)) {
            // The cast throws ClassCastException if the value at this path is not a String, and
            // the same holds for every getter below.
            cardNbr = (String) getValue(new String[]{"Body", "Map", "CardNbr"});
        }
        return cardNbr;
    }

    public String getOrg() {
        if (org == null || "".equals(org)) {
            org = (String) getValue(new String[]{"Body", "Map", "Org"});
        }
        return org;
    }

    public String getOrgName() {
        if (orgName == null || "".equals(orgName)) {
            orgName = (String) getValue(new String[]{"Body", "Map", "OrgName"});
        }
        return orgName;
    }

    public String getCtdOtcCashAmt() {
        if (ctdOtcCashAmt == null || "".equals(ctdOtcCashAmt)) {
            ctdOtcCashAmt = (String) getValue(new String[]{"Body", "Map", "CtdOtcCashAmt"});
        }
        return ctdOtcCashAmt;
    }

    public String getCtdOtcCashBnr() {
        if (ctdOtcCashBnr == null || "".equals(ctdOtcCashBnr)) {
            ctdOtcCashBnr = (String) getValue(new String[]{"Body", "Map", "CtdOtcCashBnr"});
        }
        return ctdOtcCashBnr;
    }

    public String getCtdAtmCashAmt() {
        if (ctdAtmCashAmt == null || "".equals(ctdAtmCashAmt)) {
            ctdAtmCashAmt = (String) getValue(new String[]{"Body", "Map", "CtdAtmCashAmt"});
        }
        return ctdAtmCashAmt;
    }

    public String getCtdAtmCashBnr() {
        if (ctdAtmCashBnr == null || "".equals(ctdAtmCashBnr)) {
            ctdAtmCashBnr = (String) getValue(new String[]{"Body", "Map", "CtdAtmCashBnr"});
        }
        return ctdAtmCashBnr;
    }

    public String getCtdRtlAmt() {
        if (ctdRtlAmt == null || "".equals(ctdRtlAmt)) {
            ctdRtlAmt = (String) getValue(new String[]{"Body", "Map", "CtdRtlAmt"});
        }
        return ctdRtlAmt;
    }

    public String getCtdRtlBnr() {
        if (ctdRtlBnr == null || "".equals(ctdRtlBnr)) {
            ctdRtlBnr = (String) getValue(new String[]{"Body", "Map", "CtdRtlBnr"});
        }
        return ctdRtlBnr;
    }

    public String getCtdInterAmt() {
        if (ctdInterAmt == null || "".equals(ctdInterAmt)) {
            ctdInterAmt = (String) getValue(new String[]{"Body", "Map", "CtdInterAmt"});
        }
        return ctdInterAmt;
    }

    public String getCtdInterBnr() {
        if (ctdInterBnr == null || "".equals(ctdInterBnr)) {
            ctdInterBnr = (String) getValue(new String[]{"Body", "Map", "CtdInterBnr"});
        }
        return ctdInterBnr;
    }

    public String getInterAmt() {
        if (interAmt == null || "".equals(interAmt)) {
            interAmt = (String) getValue(new String[]{"Body", "Map", "InterAmt"});
        }
        return interAmt;
    }

    public String getInterNbr() {
        if (interNbr == null || "".equals(interNbr)) {
            interNbr = (String) getValue(new String[]{"Body", "Map", "InterNbr"});
        }
        return interNbr;
    }

    /**
     * txnLmtInter and interAmt carry the same Javadoc but are read from different keys,
     * "TxnLmtInter" and "InterAmt".
     */
    public String getTxnLmtInter() {
        if (txnLmtInter == null || "".equals(txnLmtInter)) {
            txnLmtInter = (String) getValue(new String[]{"Body", "Map", "TxnLmtInter"});
        }
        return txnLmtInter;
    }

    /**
     * Filling fields here would make the getters skip their lookups for any field set to non-empty
     * text.
     */
    @Override
    public void parseBody() {

    }
}
