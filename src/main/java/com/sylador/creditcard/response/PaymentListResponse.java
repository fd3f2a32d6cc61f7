/*
 * Combines the PMT_AMT and AMT_DUE amounts with the Map entries under Body/List, each read lazily
 * from the Body section and cached.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.util.List;
import java.util.Map;

public class PaymentListResponse extends BaseResponse {

   private String pmtAmt;
   private String amtDue;
    private List<Map> itemList;

    @Override
    public void parseBody() {

    }

    public String getPmtAmt() {
        if ("".equals(pmtAmt) || pmtAmt == null) {
            pmtAmt = (String) getValue( "Body", "PMT_AMT");
        }
        return pmtAmt;
    }

    public String getAmtDue() {
        if ("".equals(amtDue) || amtDue == null) {
            amtDue = (String) getValue( "Body", "AMT_DUE");
        }
        return amtDue;
    }

    public List<Map> getItemList() {
        // A List can never equal the empty String, so only null leads to getValueAsList.
        if ("".equals(itemList) || itemList == null) {
            itemList = getValueAsList("Body", "List","Map");
        }
        return itemList;
    }
}
