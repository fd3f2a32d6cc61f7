/*
 * Returns the Map entries under Body/List, read once and kept while non-null, so later calls reuse
 * the cached list.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.util.List;
import java.util.Map;

public class ListMapHolderResponse extends BaseResponse {


    private List<Map> mapList;

    public List<Map> getMapList() {
        if (mapList == null) {
            mapList = getValueAsList( "Body", "List","Map");
        }
        return mapList;
    }

    @Override
    public void parseBody() {

    }
}
