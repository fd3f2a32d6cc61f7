/*
 * Builds the QueryAdvertByIdInfo request: the constructor stores one id, createResponse supplies a
 * MapSerialResponse, and buildParams sends that id under the key GLOBAL_ID.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.MapSerialResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class AdvertByIdQuery extends BaseRequest {
    // 根据广告id获取广告内容
    private String globalId;
    public AdvertByIdQuery(String globalId) {
        super(0.0, 0.0, "QueryAdvertByIdInfo");
        this.globalId = globalId;
    }
    @Override
    public BaseResponse createResponse() {
        return new MapSerialResponse();
    }
    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        // The key is the upper-case GLOBAL_ID. A null id is still put, because HashMap accepts
        // null values.
        params.put("GLOBAL_ID",globalId);
        return params;
    }
}
