/*
 * Provides a consume-type existence flag and a list of maps from the response body. Both are
 * fetched lazily on the first getter call and kept in fields.
 */
package com.sylador.creditcard.response;

import android.text.TextUtils;

import com.sylador.creditcard.system.BaseResponse;

import java.util.List;
import java.util.Map;

public class ConsumeTypeResponse extends BaseResponse {
    private String consumeTypeExistFlag;
    private List<Map> consumeTypeList;

    public String getConsumeTypeExistFlag() {
        // TextUtils.isEmpty treats null and "" alike, so an absent or empty flag is looked up
        // again on each call.
        if (TextUtils.isEmpty(consumeTypeExistFlag)) {
            consumeTypeExistFlag = (String) getValue(new String[]{"Body", "ConsumeTypeExistFlag"});
        }
        return consumeTypeExistFlag;
    }

    public List<Map> getConsumeTypeList() {
        if (consumeTypeList == null) {
            consumeTypeList = getValueAsList(new String[]{"Body", "ConsumeTypeList", "Map"});
        }
        return consumeTypeList;
    }

    @Override
    public void parseBody() {

    }
}
