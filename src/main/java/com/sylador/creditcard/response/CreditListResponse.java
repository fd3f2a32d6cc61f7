/*
 * Lazily reads two lists of maps from Body, the CreditBankList and CreditCardList entries, caching
 * each in its own field.
 */
package com.sylador.creditcard.response;

import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

/**
 *
 * 授信列表查询
 * 
 *
 */
public class CreditListResponse extends BaseResponse{

    //银行卡授信List
    private List<Map> creditBankList;

    //信用卡授信List
    private List<Map> creditCardList;

    public List<Map> getCreditBankList() {
        if(creditBankList==null) {
            // No nonNullList here: if getValueAsList returns null, the field stays null and is
            // fetched again on the next call.
            creditBankList = getValueAsList(new String[]{"Body", "CreditBankList", "Map"});
        }
        return creditBankList;
    }

    public List<Map> getCreditCardList() {
        if(creditCardList==null) {
            creditCardList = getValueAsList(new String[]{"Body", "CreditCardList", "Map"});
        }
        return creditCardList;
    }

    @Override
    public void parseBody() {

    }
}
