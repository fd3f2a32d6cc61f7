/*
 * Builds the GetSidePage request from a client version string, sent under ClientVersion, and reads
 * the reply as a ChannelListResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.ChannelListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class SidePageQuery extends BaseRequest {
    private String clientVersion;

    public SidePageQuery(String clientVersion) {
        super(0.0, 0.0, "GetSidePage");
        this.clientVersion = clientVersion;
    }

    @Override
    public BaseResponse createResponse() {
        return new ChannelListResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        // The key starts with a capital C and must keep that exact spelling.
        params.put("ClientVersion", clientVersion);
        return params;
    }
}
