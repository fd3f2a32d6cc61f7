/*
 * Reads the Map entries under Body/IdList once and caches them when non-null, the same lookup
 * IdListResponse performs.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.util.List;
import java.util.Map;

public class IdMapListResponse extends BaseResponse {
    private List<Map> idList;

    public List<Map> getIdList() {
        if (idList == null) {
            idList = getValueAsList("Body", "IdList","Map");
        }
        return idList;
    }

    @Override
    public void parseBody() {

    }
}
