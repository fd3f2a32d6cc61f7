/*
 * Builds the QueryCardProgress request from a name and an id number plus a fixed flag, and reads
 * the reply as a ListSerialResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.ListSerialResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class CardProgressQuery extends BaseRequest {
    private String name;
    private String idNo;
    /**
     * Fixed at jdcx02 and never set by the constructor, so every instance sends the same flag.
     */
    private String flag="jdcx02";
    public CardProgressQuery(String name, String idNo) {
        super(0.0, 0.0, "QueryCardProgress");
        this.name = name;
        this.idNo = idNo;
    }

    @Override
    public BaseResponse createResponse() {
        return new ListSerialResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        // The id number goes under the upper-case key IDNO, while name and flag use lower-case
        // keys.
        params.put("IDNO", idNo);
        params.put("flag", flag);
        return params;
    }
}
