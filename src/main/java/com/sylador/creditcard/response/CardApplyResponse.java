/*
 * Holds the result of a card application: a list of Map entries under Body/List plus the card
 * number, application number and postal address strings. Every getter fetches its key from Body on
 * first use and stores it.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.util.List;
import java.util.Map;

public class CardApplyResponse extends BaseResponse {
    private List<Map> mapList;
    private String cardNbr;
    private String cusApplyNo;
    private String postAddress;

    @Override
    public void parseBody() {

    }

    public List<Map> getMapList() {
        if (mapList == null) {
            // Cached once non-null, whereas the String getters below refetch on null or empty.
            mapList = getValueAsList("Body", "List","Map");
        }
        return mapList;
    }

    public String getCardNbr() {
        if (cardNbr == null || "".equals(cardNbr)) {
            cardNbr = (String) getValue("Body", "CARD_NBR");
        }
        return cardNbr;
    }

    public String getCusApplyNo() {
        if (cusApplyNo == null || "".equals(cusApplyNo)) {
            cusApplyNo = (String) getValue("Body", "CusApplyNo");
        }
        return cusApplyNo;
    }

    public String getPostAddress() {
        if (postAddress == null || "".equals(postAddress)) {
            postAddress = (String) getValue("Body", "POSTADDRESS");
        }
        return postAddress;
    }
}
