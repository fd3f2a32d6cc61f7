/*
 * Reads two map lists and five strings from fixed paths under Body, each looked up by its getter
 * on first use and cached in the matching field. The string getters query again whenever the
 * cached value is null or empty, so a missing key costs a lookup on every call. The list getters
 * stop querying once a non-null list has been stored. parseBody does nothing, so values come only
 * from these getters.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

import java.util.List;
import java.util.Map;

public class BillOptionResponse extends BaseResponse {
    private List<Map> optionList;
    private List<Map> mapList;
    private String firstValue;
    private String secondValue;
    private String thirdValue;
    private String org;
    private String statementDate;

    @Override
    public void parseBody() {

    }

    public List<Map> getOptionList() {
        if (null == optionList) {
            // This path ends at ORGOPTION under OPTION, not at a Map node like the path used for
            // mapList.
            optionList = getValueAsList(new String[]{"Body", "OPTION", "ORGOPTION"});
        }
        return optionList;
    }

    public List<Map> getMapList() {
        if (null == mapList) {
            mapList = getValueAsList(new String[]{"Body", "List", "Map"});
        }
        return mapList;
    }

    public String getFirstValue() {
        if (firstValue == null || firstValue.equals("")) {
            // The cast expects a String at Body/CARD_NBR; any other value type there throws
            // ClassCastException and nothing is cached.
            firstValue = (String) getValue(new String[]{"Body", "CARD_NBR"});
        }
        return firstValue;
    }

    public String getSecondValue() {
        if (secondValue == null || secondValue.equals("")) {
            secondValue = (String) getValue(new String[]{"Body", "ACCT_NBR"});
        }
        return secondValue;
    }

    public String getThirdValue() {
        if (thirdValue == null || thirdValue.equals("")) {
            thirdValue = (String) getValue(new String[]{"Body", "CUST_NBR"});
        }
        return thirdValue;
    }

    public String getOrg() {
        if (org == null || org.equals("")) {
            org = (String) getValue(new String[]{"Body", "ORG"});
        }
        return org;
    }

    public String getStatementDate() {
        if (statementDate == null || statementDate.equals("")) {
            statementDate = (String) getValue(new String[]{"Body", "STATEMENT_DATE"});
        }
        return statementDate;
    }
}
