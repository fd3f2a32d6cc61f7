/*
 * Packages the inputs for checking an automatic repayment setup: credit card number, org,
 * repayment type and way, debit account and its issuer, and a PIN. The constructor stores them as
 * given. buildParams copies each one into a HashMap under a key equal to its field name, and
 * createResponse returns a RepaymentDetailResponse for the reply to the
 * CheckSettingInputForAutoRepaymentSetting call.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.RepaymentDetailResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;
import java.util.HashMap;
import java.util.Map;

public class CheckAutoRepaymentSettingRequest extends BaseRequest {

    /*信用卡号*/
    private String cardNo;
    /*组织机构号*/
    private String org;
    /*还款类型*/
    private String repaymentType;
    /*还款方式*/
    private String repaymentWay;
    /*扣款账号*/
    private String debitAcct;
    /*扣款账号的归属*/
    private String debitIssure;
    /*PIN码*/
    private String pin;

    public CheckAutoRepaymentSettingRequest(String cardNo, String org, String repaymentType, String repaymentWay,
                                            String debitAcct, String debitIssure, String pin) {
        super(0.0, 0.0, "CheckSettingInputForAutoRepaymentSetting");
        this.cardNo = cardNo;
        this.org = org;
        this.repaymentType = repaymentType;
        this.repaymentWay = repaymentWay;
        this.debitAcct = debitAcct;
        this.debitIssure = debitIssure;
        this.pin = pin;
    }

    @Override
    public BaseResponse createResponse() {
        return new RepaymentDetailResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // A new map is built on every call. Null fields still appear as keys with null values,
        // because HashMap accepts them.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cardNo", cardNo);
        map.put("org", org);
        map.put("repaymentType", repaymentType);
        map.put("repaymentWay", repaymentWay);
        map.put("debitAcct", debitAcct);
        map.put("debitIssure", debitIssure);
        map.put("pin", pin);
        return map;
    }

}
