/*
 * Lazily reads and caches the Map entries under Body, OrgList.
 */
package com.sylador.creditcard.response;

import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

public class OrgListResponse extends BaseResponse {
    //OrgList
    private List<Map> orgList;

    public List<Map> getOrgList() {
        if(orgList==null) {
            // A null from getValueAsList is not replaced, so it is fetched again on the next call.
            orgList = getValueAsList(new String[]{"Body", "OrgList", "Map"});
        }
        return orgList;
    }

    @Override
    public void parseBody() {
        //不需要解析Form;
    }
}
