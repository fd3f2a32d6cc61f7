/*
 * Builds the PromCalendarReminder request around one date string, sent as currDate, and reads the
 * reply as a MapOnlyResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.MapOnlyResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class CalendarReminderQuery extends BaseRequest {
    private String currDate;
    public CalendarReminderQuery(String currDate) {
        super(0.0, 0.0, "PromCalendarReminder");
        // The date is stored verbatim, with no format check or conversion.
        this.currDate = currDate;
    }

    @Override
    public BaseResponse createResponse() {
        return new MapOnlyResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("currDate", currDate);
        return params;
    }
}
