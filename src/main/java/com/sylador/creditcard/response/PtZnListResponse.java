/*
 * Lazily reads two lists of maps, the Map entries under Body, list_PT and under Body, list_ZN,
 * each through nonNullList and cached.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

public class PtZnListResponse extends BaseResponse implements Serializable{

	//list_PT列表
	private List<Map> ptList;
	//list_ZN列表
	private List<Map> znList;

	public List<Map> getPtList() {
		if(ptList==null) {
			// A non-null result from nonNullList is kept for all later calls.
			ptList = nonNullList(getValueAsList(new String[]{"Body", "list_PT", "Map"}));
		}
		return ptList;
	}

	public List<Map> getZnList() {
		if(znList == null){
			znList = nonNullList(getValueAsList(new String[]{"Body", "list_ZN", "Map"}));
		}
		return znList;
	}

	@Override
	public void parseBody() {

	}
}
