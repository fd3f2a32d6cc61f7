/*
 * getMapList gives the rows at Body/List/Map as a list of maps, looked up on demand and cached
 * once non-null. parseBody does nothing.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

import java.util.List;
import java.util.Map;

public class TransactionCardListResponse extends BaseResponse {
    private List<Map> mapList;

    @Override
    public void parseBody() {

    }

    public List<Map> getMapList() {
        if (null == mapList) {
            mapList = getValueAsList(new String[]{"Body", "List", "Map"});
        }
        return mapList;
    }
}
