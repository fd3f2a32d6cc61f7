/*
 * Reads bill-delivery details and the history bill list from a response's Body section. The six
 * String getters share one pattern: fetch the key on the first call, keep it, and fetch again
 * whenever the cached value is null or empty. getHistoryBillList asks getValueAsList for the
 * HistoryBillList entries of type Map and caches any non-null result.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.util.List;
import java.util.Map;

public class BillHistoryResponse extends BaseResponse {

    private String billDate;
    private String postWayCode;
    private String postWayDes;
    private String sourceCode;
    private String fee;
    private String postAddr;

    private List<Map> historyBillList;

    public String getBillDate() {
        // An empty string is treated like null, so a key whose value is empty is requested afresh
        // each time.
        if (billDate == null || "".equals(billDate)) {
            billDate = (String) getValue("Body", "BillDate");
        }
        return billDate;
    }

    public String getPostWayCode() {
        if (postWayCode == null || "".equals(postWayCode)) {
            postWayCode = (String) getValue("Body", "PostWayCode");
        }
        return postWayCode;
    }

    public String getPostWayDes() {
        if (postWayDes == null || "".equals(postWayDes)) {
            postWayDes = (String) getValue("Body", "PostWayDes");
        }
        return postWayDes;
    }

    public String getSourceCode() {
        if (sourceCode == null || "".equals(sourceCode)) {
            sourceCode = (String) getValue("Body", "SourceCode");
        }

        return sourceCode;
    }

    public String getFee() {
        if (fee == null || "".equals(fee)) {
            fee = (String) getValue("Body", "Fee");
        }

        return fee;
    }

    public String getPostAddr() {
        if (postAddr == null || "".equals(postAddr)) {
            postAddr = (String) getValue("Body", "PostAddr");
        }

        return postAddr;
    }

    public List<Map> getHistoryBillList() {
        // Lists are cached on non-null alone, so an empty list is kept.
        if (historyBillList == null) {
            historyBillList = getValueAsList("Body", "HistoryBillList", "Map");
        }

        return historyBillList;
    }

    @Override
    public void parseBody() {

    }
}
