/*
 * Returns the Body/IdList entries as Maps, cached after the first non-null lookup;
 * IdMapListResponse reads the identical path.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.util.List;
import java.util.Map;

public class IdListResponse extends BaseResponse {
   private List<Map> idList;

    @Override
    public void parseBody() {

    }

    public List<Map> getIdList() {
        if (idList == null) {
            idList = getValueAsList("Body", "IdList","Map");
        }
        return idList;
    }
}
