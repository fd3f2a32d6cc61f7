/*
 * Fetches the card list for video identity checks as "VideoCardList" with no parameters, returning
 * null from buildParams, and creates a MapListSerialResponse for the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.MapListSerialResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

/**
 * 视频前置身份验证-卡列表请求构造器
 *
 */
public class VideoCardListRequest extends BaseRequest {

    /**
     * 视频前置身份验证-卡列表请求构造器
     *
     */
    public VideoCardListRequest() {
        super(0, 0, "VideoCardList");
    }

    @Override
    public BaseResponse createResponse() {
        return new MapListSerialResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        return null;
    }
}
