/*
 * Completes card activation by sending three PIN strings, for purchases, cash withdrawal and
 * queries, as the "CardActivityExtend" request, with a new DefaultStringsResponse for the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.DefaultStringsResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 卡激活完成请求构造器
 *
 */
public class CardActivityExtendRequest extends BaseRequest {

    private String domRtlPin;
    private String cardPwd;
    private String cardPwdC;

    /**
     * 卡激活完成请求构造器
     *
     * @param domRtlPin 消费密码
     * @param cardPwd   取现密码
     * @param cardPwdC  查询密码
     */
    public CardActivityExtendRequest(String domRtlPin, String cardPwd, String cardPwdC) {
        super(0, 0, "CardActivityExtend");
        this.domRtlPin = domRtlPin;
        this.cardPwd = cardPwd;
        this.cardPwdC = cardPwdC;
    }

    @Override
    public BaseResponse createResponse() {
        return new DefaultStringsResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Keys use capitalised camel case ("DomRtlPin", "CardPwd", "CardPwdC"), a third spelling
        // style beside the upper-case and lower camel-case keys. The PINs go into the map as the
        // plain strings given.
        params.put("DomRtlPin", domRtlPin);
        params.put("CardPwd", cardPwd);
        params.put("CardPwdC", cardPwdC);
        return params;
    }
}
