/*
 * Sends a name, ID number and card value for the CheckProgressMessage call and reads the reply as
 * an EmptySerialResponse. Getters expose the name and the ID number.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.EmptySerialResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;
import java.util.HashMap;
import java.util.Map;

public class CheckProgressMessageRequest extends BaseRequest {

    /**
     * 姓名
     */
    private String name;
    /**
     * 证件号
     */
    private String idNo;
    /*卡片*/
    private String card = "1";

    public CheckProgressMessageRequest(String name, String idNo, String card) {
        super(0.0, 0.0, "CheckProgressMessage");
        this.name = name;
        this.idNo = idNo;
        this.card = card;
    }

    @Override
    public BaseResponse createResponse() {
        return new EmptySerialResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        // The ID number uses the upper-case key IDNO, unlike name and card.
        map.put("IDNO", idNo);
        map.put("card", card);
        return map;
    }

    public String getName() {
        return name;
    }

    public String getIdNo() {
        return idNo;
    }
}
