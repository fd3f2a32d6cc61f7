/*
 * Sends the ECIF number, post way, old and new email and an address for the ConfirmBillPostEmail
 * call, and reads the reply as an EmailChangeResponse. The constructor sets each field once, and
 * buildParams copies them under keys equal to their names.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.EmailChangeResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改账单邮箱
 */
public class ConfirmBillPostEmailRequest extends BaseRequest {
    /**
     * 用户ECIF号码
     */
    private String ecifNo;
    /**
     * 邮寄方式
     */
    private String postWay;
    /**
     * 原先邮箱
     */
    private String oldEmail;
    /**
     * 新邮箱
     */
    private String newEmail;
    /**
     * addr has no description of its own. It is stored and sent under the key addr like the other
     * fields.
     */
    private String addr;

    public ConfirmBillPostEmailRequest(String ecifNo, String postWay, String oldEmail, String newEmail, String addr) {
        super(0.0, 0.0, "ConfirmBillPostEmail");
        this.ecifNo = ecifNo;
        this.postWay = postWay;
        this.oldEmail = oldEmail;
        this.newEmail = newEmail;
        this.addr = addr;
    }

    @Override
    public BaseResponse createResponse() {
        return new EmailChangeResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("ecifNo", ecifNo);
        map.put("postWay", postWay);
        map.put("oldEmail", oldEmail);
        map.put("newEmail", newEmail);
        map.put("addr", addr);
        return map;
    }
}
