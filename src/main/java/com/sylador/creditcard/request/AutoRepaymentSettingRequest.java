/*
 * Sends a card number and card organisation as the "ToSettingAutoRepaymentForAutoRepaymentSetting"
 * request, under the lower-case keys "cardNo" and "org", and pairs it with a new
 * RepaymentInfoResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.RepaymentInfoResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class AutoRepaymentSettingRequest extends BaseRequest {

    private String cardNo;

    private String org;

    /**
     * 自动还款设置初始化请求构造器
     *
     * @param cardNo  信用卡卡号
     * @param org 信用卡机构
     */
    public AutoRepaymentSettingRequest(String cardNo, String org) {
        super(0, 0, "ToSettingAutoRepaymentForAutoRepaymentSetting");
        this.cardNo = cardNo;
        this.org = org;
    }

    @Override
    public BaseResponse createResponse() {
        return new RepaymentInfoResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // Keys here are lower camel case, unlike the upper-case "CARD_NBR" style of the bill
        // staging requests, so keep each key's exact spelling when editing.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cardNo", cardNo);
        params.put("org", org);
        return params;
    }
}
