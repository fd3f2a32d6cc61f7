/*
 * Lists repayment cards as Map entries read from Body/List, loaded on the first call and reused
 * while the field is non-null.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.util.List;
import java.util.Map;

public class RepaymentCardListResponse extends BaseResponse {

   private List<Map> mapList;

    @Override
    public void parseBody() {

    }

    public List<Map> getMapList() {
        if ("".equals(mapList) || mapList == null) {
            mapList = getValueAsList( "Body", "List","Map");
        }
        return mapList;
    }
}
