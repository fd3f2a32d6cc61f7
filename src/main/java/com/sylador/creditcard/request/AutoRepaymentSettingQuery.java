/*
 * Builds the QueryCurrentSettingForAutoRepaymentSetting request for one card and reads the reply
 * as a CardDetailResponse. The constructor keeps a card number and an org, and buildParams sends
 * them under camel-case keys.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.CardDetailResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户当前自动还款设置查询
 */
public class AutoRepaymentSettingQuery extends BaseRequest {
    private String cardNo;
    private String org;
    public AutoRepaymentSettingQuery(String cardNo, String org) {
        super(0.0, 0.0, "QueryCurrentSettingForAutoRepaymentSetting");
        this.cardNo = cardNo;
        this.org = org;
    }

    @Override
    public BaseResponse createResponse() {
        return new CardDetailResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        // The keys here are cardNo and org in camel case, unlike the upper-case CARD_NBR and ORG
        // keys used by other requests in this package.
        params.put("cardNo", cardNo);
        params.put("org", org);
        return params;
    }
}
