/*
 * Reports an application or card status from the Body section: STATUS with its STATUSDESC text,
 * card number, application number, postal address and a list of Map entries. Strings are fetched
 * on the first call and refetched while null or empty; the list is cached once non-null.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.util.List;
import java.util.Map;

public class CardStatusResponse extends BaseResponse {
    private String cardNbr;
    private String cusApplyNo;
    /**
     * Raw status code; getStatusDesc supplies the readable text from a separate key.
     */
    private String status;
    private String statusDesc;
    private String postAddress;
    private List<Map> mapList;

    public String getCardNbr() {
        if (cardNbr == null || "".equals(cardNbr)) {
            cardNbr = (String) getValue("Body", "CARD_NBR");
        }
        return cardNbr;
    }

    public String getStatusDesc() {
        if (statusDesc == null || "".equals(statusDesc)) {
            statusDesc = (String) getValue("Body", "STATUSDESC");
        }
        return statusDesc;
    }

    public String getPostAddress() {
        if (postAddress == null || "".equals(postAddress)) {
            postAddress = (String) getValue("Body", "POSTADDRESS");
        }
        return postAddress;
    }

    public String getCusApplyNo() {
        if (cusApplyNo == null || "".equals(cusApplyNo)) {
            cusApplyNo = (String) getValue("Body","CusApplyNo");
        }
        return cusApplyNo;
    }

    public List<Map> getMapList() {
        if (mapList == null) {
            // Reads the same Body/List path with type Map as CardApplyResponse.
            mapList = getValueAsList("Body", "List", "Map");
        }
        return mapList;
    }

    public String getStatus() {
        if (status == null || "".equals(status)) {
            status = (String) getValue("Body", "STATUS");
        }
        return status;
    }

    @Override
    public void parseBody() {

    }
}
