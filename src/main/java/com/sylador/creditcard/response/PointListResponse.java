/*
 * Returns one page of credit point records from CreditPointList, together with the TotalPage and
 * Count strings that describe the paging.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.util.List;
import java.util.Map;

public class PointListResponse extends BaseResponse {

    private List<Map> creditPointList;
    private String totalPage;   //总页数
    private String count;   //总记录数

    public List<Map> getCreditPointList() {
        // Cached once non-null, whereas TotalPage and Count are cached only when non-empty and may
        // be fetched repeatedly.
        if (creditPointList == null) {
            creditPointList = getValueAsList("Body", "CreditPointList", "Map");
        }
        return creditPointList;

    }

    public String getTotalPage() {
        if (totalPage == null || "".equals(totalPage)) {
            totalPage = (String) getValue("Body", "TotalPage");
        }
        return totalPage;
    }

    public String getCount() {
        if (count == null || "".equals(count)) {
            count = (String) getValue("Body", "Count");
        }
        return count;
    }

    @Override
    public void parseBody() {

    }
}
