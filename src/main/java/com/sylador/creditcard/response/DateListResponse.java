/*
 * Exposes two Map lists from the Body section, DateList and SupportPostWayList. Each is read on
 * first access and cached once non-null.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.util.List;
import java.util.Map;

public class DateListResponse extends BaseResponse {
    private List<Map> dateList;
    private List<Map> supportPostWayList;

    public List<Map> getDateList() {
        // A null result is not cached, so a missing DateList is requested again on the next call.
        if (dateList == null) {
            dateList = getValueAsList("Body", "DateList", "Map");
        }
        return dateList;
    }

    public List<Map> getSupportPostWayList() {
        if (supportPostWayList == null) {
            supportPostWayList = getValueAsList("Body", "SupportPostWayList", "Map");

        }
        return supportPostWayList;
    }

    @Override
    public void parseBody() {

    }
}
