/*
 * Cancels the current automatic repayment setting. The card number, organisation, repayment type
 * and repayment way are sent as the "CancelCurrentSettingForAutoRepaymentSetting" request under
 * lower camel-case keys, and a new CancelAutoRepaymentResponse is created for the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.CancelAutoRepaymentResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class CancelAutoRepaymentRequest extends BaseRequest {

    private String cardNo;

    private String org;

    private String repaymentType;

    private String repaymentWay;

    /**
     * 取消自动还款设置请求构造器
     *
     * @param cardNo        信用卡卡号
     * @param org           信用卡机构
     * @param repaymentType 还款类型
     * @param repaymentWay  还款方式
     */
    public CancelAutoRepaymentRequest(String cardNo, String org, String repaymentType, String repaymentWay) {
        // Repayment type and way are plain strings, and no allowed values are checked here.
        super(0, 0, "CancelCurrentSettingForAutoRepaymentSetting");
        this.cardNo = cardNo;
        this.org = org;
        this.repaymentType = repaymentType;
        this.repaymentWay = repaymentWay;
    }

    @Override
    public BaseResponse createResponse() {
        return new CancelAutoRepaymentResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // The key strings are literals that equal the field names, so renaming a field leaves the
        // keys unchanged.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cardNo", cardNo);
        params.put("org", org);
        params.put("repaymentType", repaymentType);
        params.put("repaymentWay", repaymentWay);
        return params;
    }
}
