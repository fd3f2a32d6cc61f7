/*
 * Builds the QueryHistoryBillsByDate request from a year, a month and a mailing way, sent under
 * lower-case keys, and reads the reply as a BillHistoryResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.BillHistoryResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 按日期查询历史月结单
 */
public class HistoryBillsByDateQuery extends BaseRequest {
    private String year; // 年
    private String month; // 月
    private String postWay; // 邮寄方式

    /**
     * Year and month stay separate strings that are not padded or validated, so "3" and "03" are
     * sent differently.
     */
    public HistoryBillsByDateQuery(String year, String month, String postWay) {
        super(0.0, 0.0, "QueryHistoryBillsByDate");
        this.year = year;
        this.month = month;
        this.postWay = postWay;
    }

    @Override
    public BaseResponse createResponse() {
        return new BillHistoryResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        params.put("postWay", postWay);
        return params;
    }
}
