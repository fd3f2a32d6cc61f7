/*
 * A serializable response exposing the map list at Body/List/Map, passed through nonNullList
 * before it is cached.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ConvertedMapListResponse extends BaseResponse implements Serializable {
    private List<Map> mapList;

    @Override
    public void parseBody() {

    }

    public List<Map> getMapList() {
        if (null == mapList) {
            // Once the stored value is non-null, later calls return it without running the lookup
            // again.
            mapList = nonNullList(getValueAsList(new String[]{"Body", "List", "Map"}));
        }
        return mapList;
    }

}
