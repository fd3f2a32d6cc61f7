/*
 * Exposes the Map entries under Body/List as a result list, looked up the first time and cached
 * once the lookup returns non-null.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * <p>Description: 列表</p>
 */
public class ResultMapListResponse extends BaseResponse implements Serializable {

    private List<Map> resultList;

    public List<Map> getResultList() {
        if (resultList == null) {
            resultList = getValueAsList("Body", "List", "Map");
        }
        return resultList;
    }

    @Override
    public void parseBody() {

    }
}
