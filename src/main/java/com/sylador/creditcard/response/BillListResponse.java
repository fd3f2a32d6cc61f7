/*
 * Exposes a bill list and an old-bill string from the response body. Each is fetched from its
 * fixed path on the first getter call and then kept in its field.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

import java.util.List;
import java.util.Map;

public class BillListResponse extends BaseResponse {

    private List<Map> billList;
    private String oldBill;

    public List<Map> getBillList() {
        // The list is cached once any non-null value is stored. The string, by contrast, is looked
        // up again while it stays empty.
        if (null == billList) {
            billList = getValueAsList(new String[]{"Body", "BILL", "Map"});
        }
        return billList;
    }

    public String getOldBill() {
        if (null == oldBill || "".equals(oldBill)) {
            oldBill = (String) getValue(new String[]{"Body", "OLDBILL"});
        }
        return oldBill;
    }

    @Override
    public void parseBody() {

    }
}
