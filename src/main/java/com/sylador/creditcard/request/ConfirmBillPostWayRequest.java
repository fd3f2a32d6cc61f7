/*
 * Carries the ECIF number, the old and new post way, the old and new email and an address for the
 * ConfirmBillPostWay call, and returns a ConfirmBillPostWayResponse for the reply. Unlike
 * ConfirmBillPostEmailRequest, it sends both the previous and the new post way.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.ConfirmBillPostWayResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;
import java.util.HashMap;
import java.util.Map;

public class ConfirmBillPostWayRequest extends BaseRequest {
    /*用户ECIF号码*/
    private String ecifNo;
    /*原邮寄方式*/
    private String oldPostWay;
    /*新邮寄方式*/
    private String newPostWay;
    /*原邮箱*/
    private String oldEmail;
    /*新邮箱*/
    private String newEmail;
    /*地址*/
    private String addr;

    public ConfirmBillPostWayRequest(String ecifNo, String oldPostWay, String newPostWay, String oldEmail,
                                     String newEmail, String addr) {
        super(0.0, 0.0, "ConfirmBillPostWay");
        this.ecifNo = ecifNo;
        this.oldPostWay = oldPostWay;
        this.newPostWay = newPostWay;
        this.oldEmail = oldEmail;
        this.newEmail = newEmail;
        this.addr = addr;
    }

    @Override
    public BaseResponse createResponse() {
        return new ConfirmBillPostWayResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // Each of the six fields goes in under a key equal to its field name. The map is rebuilt
        // on every call from the values given to the constructor.
        Map<String, Object> map = new HashMap<>();
        map.put("ecifNo", ecifNo);
        map.put("oldPostWay", oldPostWay);
        map.put("newPostWay", newPostWay);
        map.put("oldEmail", oldEmail);
        map.put("newEmail", newEmail);
        map.put("addr", addr);
        return map;
    }
}
