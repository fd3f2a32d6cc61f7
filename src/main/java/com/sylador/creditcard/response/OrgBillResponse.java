/*
 * Lazily reads the ORG string and two lists of maps from Body, the BillList entries and the
 * ORGOPTION entries under ORGList, caching each.
 */
package com.sylador.creditcard.response;

import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

/**
 *
 * 组织卡账单Response
 *
 *
 */
public class OrgBillResponse extends BaseResponse {

	//org
	private String org;
	//账单月列表
	private List<Map> billList;
	//组织列表
	private List<Map> orgList;

    /**
     * 获取org
     * @return
     */
    public String getOrg() {
		// The string is re-read while null or empty; the lists are re-read only while null.
		if (org == null || "".equals(org)) {
			org = (String) this.getValue(new String[]{"Body", "ORG"});
		}
		return org;
	}

    /**
     * 获取历史账单月份列表
     * @return
     */
    public List<Map> getBillList() {
		if (billList == null) {
			billList = getValueAsList(new String[]{"Body", "BillList", "Map"});
		}
		return billList;
	}

    /**
     * 获取组织
     * @return
     */
    public List<Map> getOrgList() {
		if (orgList == null) {
			// Unlike BillList, the element key here is ORGOPTION rather than Map.
			orgList = getValueAsList(new String[]{"Body", "ORGList", "ORGOPTION"});
		}
		return orgList;
	}

	@Override
	public void parseBody() {
	}
}
