/*
 * Holds the fourteen occupation-step fields of a new customer's DIY card application and sends
 * them as the DiyApplyCheck_2 action, reading the reply as a SerialEmptyResponse. The constructor
 * stores each value unchanged. buildParams copies the values into a fresh map under the server's
 * key names, several of which differ from the field names, e.g. homeAreaCode is sent as H_Quhao
 * and companyTel as CPY_Tel.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.SerialEmptyResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * DIY卡新客户申请第二步（职业信息）校验请求构造器.
 */
public class CardApplyRequest extends BaseRequest {

    private String education;
    private String marry;
    private String houseCdt;
    private String homeAreaCode;
    private String homePhone;
    private String company;
    private String companyAreaCode;
    private String companyTel;
    private String companyFenji;
    private String companyVocation;
    private String vocationRemark;
    private String companyKind;
    private String duty;
    private String wage;

    public CardApplyRequest(String education, String marry, String houseCdt, String homeAreaCode,
                        String homePhone, String company, String companyAreaCode, String companyTel,
                        String companyFenji, String companyVocation, String vocationRemark, String companyKind,
                        String duty, String wage) {
        super(0, 0, "DiyApplyCheck_2");
        this.education = education;
        this.marry = marry;
        this.houseCdt = houseCdt;
        this.homeAreaCode = homeAreaCode;
        this.homePhone = homePhone;
        this.company = company;
        this.companyAreaCode = companyAreaCode;
        this.companyTel = companyTel;
        this.companyFenji = companyFenji;
        this.companyVocation = companyVocation;
        this.vocationRemark = vocationRemark;
        this.companyKind = companyKind;
        this.duty = duty;
        this.wage = wage;
    }

    @Override
    public BaseResponse createResponse() {
        return new SerialEmptyResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // A new map on each call, so callers may change it freely. Null fields are still put, so
        // all fourteen keys are present even when a value is null.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("education", education);
        map.put("marry", marry);
        // Unlike ApplyRequest, a null housing status stays here as a key with a null value.
        map.put("houseCdt", houseCdt);
        map.put("H_Quhao", homeAreaCode);
        map.put("H_Phone", homePhone);
        map.put("company", company);
        map.put("CPY_Quhao", companyAreaCode);
        map.put("CPY_Tel", companyTel);
        map.put("CPY_Fenji", companyFenji);
        map.put("CPY_vocation", companyVocation);
        map.put("VocationRemark", vocationRemark);
        map.put("CPY_kind", companyKind);
        map.put("duty", duty);
        map.put("wage", wage);
        return map;
    }
}
