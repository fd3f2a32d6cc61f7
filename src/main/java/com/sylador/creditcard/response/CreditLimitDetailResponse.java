/*
 * Reads twelve credit-limit detail values from one map at Body/Map, using isBlank to decide
 * whether a cached field needs a fresh lookup. Each getter is lazy: the first call with a blank
 * field queries getValue with a three-element path and stores the string. Later calls return the
 * stored value unless it is still blank. Field names do not always match their keys: firstValue
 * reads AMT, secondValue reads CARD_NBR and thirdValue reads PMT_DUE_DATE, so follow the path when
 * changing one.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

import java.io.Serializable;

public class CreditLimitDetailResponse extends BaseResponse implements Serializable {
    private String num;// 交易笔数

    private String cost;// 交易额

    private String firstValue;

    private String secondValue;

    private String statementDate;// 账单日

    private String thirdValue;

    private String combOpenToBuy;// 综合可用额度

    private String atmEnd;//取现可用额度

    private String org;// 卡组织

    private String pmtIntrFree;//免息还款期至

    private String every;//每天

    private String creditLimit;//信用额度


    public String getNum() {
        // Whatever isBlank counts as blank triggers another lookup, so a missing NUM is queried on
        // every call.
        if (isBlank(num)) {
            num = (String) getValue(new String[]{"Body", "Map", "NUM"});
        }
        return num;
    }

    public String getCost() {
        if (isBlank(cost)) {
            cost = (String) getValue(new String[]{"Body", "Map", "COST"});
        }
        return cost;
    }

    public String getFirstValue() {
        if (isBlank(firstValue)) {
            // The key behind this field is AMT, not a name matching the field.
            firstValue = (String) getValue(new String[]{"Body", "Map", "AMT"});
        }
        return firstValue;
    }

    public String getSecondValue() {
        if (isBlank(secondValue)) {
            secondValue = (String) getValue(new String[]{"Body", "Map", "CARD_NBR"});
        }
        return secondValue;
    }

    public String getStatementDate() {
        if (isBlank(statementDate)) {
            // The date is kept as the string the body holds; nothing here parses or reformats it.
            statementDate = (String) getValue(new String[]{"Body", "Map", "STATEMENT_DATE"});
        }
        return statementDate;
    }

    public String getThirdValue() {
        if (isBlank(thirdValue)) {
            // This field holds the value of PMT_DUE_DATE, even though its name does not say so.
            thirdValue = (String) getValue(new String[]{"Body", "Map", "PMT_DUE_DATE"});
        }
        return thirdValue;
    }

    public String getCombOpenToBuy() {
        if (isBlank(combOpenToBuy)) {
            // Amounts such as COMB_OPEN_TO_BUY and CREDIT_LIMIT stay strings, so arithmetic on
            // them needs a conversion by the caller.
            combOpenToBuy = (String) getValue(new String[]{"Body", "Map", "COMB_OPEN_TO_BUY"});
        }
        return combOpenToBuy;
    }

    public String getAtmEnd() {
        if (isBlank(atmEnd)) {
            atmEnd = (String) getValue(new String[]{"Body", "Map", "ATMEND"});
        }
        return atmEnd;
    }

    public String getOrg() {
        if (isBlank(org)) {
            // The key here is upper-case ORG inside the Map node, unlike the Org key read directly
            // under Body elsewhere in this package.
            org = (String) getValue(new String[]{"Body", "Map", "ORG"});
        }
        return org;
    }

    public String getPmtIntrFree() {
        if (isBlank(pmtIntrFree)) {
            pmtIntrFree = (String) getValue(new String[]{"Body", "Map", "PMT_INTR_FREE"});
        }
        return pmtIntrFree;
    }

    public String getEvery() {
        if (isBlank(every)) {
            every = (String) getValue(new String[]{"Body", "Map", "EVERY"});
        }
        return every;
    }

    public String getCreditLimit() {
        if (isBlank(creditLimit)) {
            creditLimit = (String) getValue(new String[]{"Body", "Map", "CREDIT_LIMIT"});
        }
        return creditLimit;
    }

    @Override
    public void parseBody() {

    }
}
